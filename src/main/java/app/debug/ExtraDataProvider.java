/*
 * Backing store for ExtraData, reading and writing string values by key.
 */
package app.debug;

public interface ExtraDataProvider {
    boolean putValue(String key, String value);

    String getValue(String key);
}

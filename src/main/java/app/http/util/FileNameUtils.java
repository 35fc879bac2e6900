/*
 * Returns the value unchanged, or throws NullPointerException carrying the message.
 */
package app.http.util;

public class FileNameUtils {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

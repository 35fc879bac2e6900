/*
 * Static key-value access for coin, diamond and url strings, forwarded to whatever
 * ExtraDataProvider is assigned to the provider field.
 */
package app.debug;

public class ExtraData {

    public static ExtraDataProvider provider;

    /**
     * Returns true whenever a provider is set, whatever the provider's own result is; returns
     * false only when no provider is set.
     */
    public static boolean putValue(String key, String value) {
        if (provider != null) {
            provider.putValue(key, value);
            return true;
        }
        return false;
    }

    public static boolean putCoin(String value) {
        return putValue("coin", value);
    }

    public static boolean putDiamond(String value) {
        return putValue("diamond", value);
    }

    public static boolean putUrl(String value) {
        return putValue("url", value);
    }

    public static String getCoin() {
        return getValue("coin");
    }

    public static String getDiamond() {
        return getValue("diamond");
    }

    public static String getUrl() {
        return getValue("url");
    }

    public static String getValue(String key) {
        if (provider != null) {
            return provider.getValue(key);
        } else {
            // Without a provider every read yields an empty string.
            return "";
        }
    }
}

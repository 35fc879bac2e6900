package app.util;

/**
 * Reads one value out of a JSON object's text; a missing key gives "" or 0.
 */
public class JsonUtils {
    public static String getString(String json, String key) {
        return com.blankj.utilcode.util.JsonUtils.getString(json, key, "");
    }

    /**
     * A stored 0 and a missing key give the same result.
     */
    public static int getInt(String json, String key) {
        return com.blankj.utilcode.util.JsonUtils.getInt(json, key, 0);
    }
}

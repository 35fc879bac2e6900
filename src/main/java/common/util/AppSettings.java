package common.util;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The app's settings, in the same store as SPStaticUtils.
 */
public class AppSettings {
    /**
     * Every method uses the SPStaticUtils default store, so these keys share one namespace with
     * its other callers.
     */
    public static void putInt(String key, int value) {
        SPStaticUtils.put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return SPStaticUtils.getInt(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SPStaticUtils.put(key, value);
    }
}

/*
 * Debug logging gated by one global static flag; every message goes to Log.d, under a fixed tag
 * unless the caller supplies one.
 */
package liveness.util;

import android.util.Log;

public class DebugLog {

    public static boolean ENABLE = true;

    public static void log(String msg) {
        logWithTag("LFLivenessDetector", msg);
    }

    public static void logWithTag(String tag, String msg) {
        if (isEnabled())
            Log.d(tag, msg);
    }

    public static boolean isEnabled() {
        return ENABLE;
    }
}

/*
 * Logs at debug level under the tag HttpClient, but only once enabled is set.
 */
package app.http.util;

import android.util.Log;

public class HttpLog {
    public static boolean enabled;

    public static void log(String message) {
        if (enabled) {
            Log.d("HttpClient", message);
        }
    }
}

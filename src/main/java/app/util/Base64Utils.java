/*
 * Base64 text of the bytes, with android.util.Base64 flags passed through unchanged.
 */
package app.util;

import android.util.Base64;

public class Base64Utils {
    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}

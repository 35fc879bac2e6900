package face.auth.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: the parameters sorted by name as key=value joined with "&", then "&key=" and
 * the app's key, hashed with MD5 in upper-case hex.
 */
public class SignUtil {
    public static String getKey(String appId) {
        // Derived from the app id alone: lower-case hex MD5 of "face:" followed by the id.
        return md5(("face:" + appId).getBytes(StandardCharsets.UTF_8));
    }

    public static String sign(Map<String, Object> params, String key) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders by name, so both sides build the same text. {b=2, a=1} with key K gives
        // "a=1&b=2&key=K". A null name throws.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append("key=").append(key);
        return md5(text.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // %02x keeps leading zeros, so the hex is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception noMd5) {
            throw new IllegalStateException(noMd5);
        }
    }
}

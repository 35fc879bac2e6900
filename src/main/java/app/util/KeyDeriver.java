package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The AES key and IV of a secret: the MD5 of the secret as 32 hex digits, key first, IV second.
 */
public class KeyDeriver {
    public static String derive(String secret) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so each of the 16 digest bytes gives two digits, 32 in
                // all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception noMd5) {
            throw new IllegalStateException(noMd5);
        }
    }
}

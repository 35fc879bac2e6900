/*
 * Builds a 16-character string, each character drawn from 62 letters and digits by one shared
 * SecureRandom.
 */
package face.auth.util;

import java.security.SecureRandom;

/**
 * The nonce of a signed request: 16 letters and digits.
 */
public class RandomUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String randomString() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // nextInt(62) yields 0 to 61, so every index into CHARS is valid.
            text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return text.toString();
    }
}

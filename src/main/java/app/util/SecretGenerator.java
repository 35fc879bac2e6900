package app.util;

import java.security.SecureRandom;

/**
 * A fresh random secret for one liveness result, as 32 hex digits.
 */
public class SecretGenerator {
    public static String generate() {
        byte[] bytes = new byte[16];
        // SecureRandom is the source, not Random, because the secret must be unguessable. 16 bytes
        // give 128 bits.
        new SecureRandom().nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // %02x keeps the leading zero, so 0x0a prints as "0a" and 16 bytes always give 32
            // digits.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

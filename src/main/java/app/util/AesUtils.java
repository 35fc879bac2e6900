/*
 * Encrypts UTF-8 text with a key and an IV given as text.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC with PKCS5 padding, the result in Base64.
 */
public class AesUtils {
    public static String encrypt(String text, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the UTF-8 bytes of the strings. The IV must be 16 bytes and the key
        // 16, 24 or 32 bytes, or init throws. The 32 hex digits of KeyDeriver.derive, split in
        // halves, give a 16-byte key and a 16-byte IV.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // NO_WRAP keeps the Base64 output on one line, with no trailing newline.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}

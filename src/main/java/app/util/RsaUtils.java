/*
 * Parses a public key and encrypts bytes with it.
 */
package app.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS1 padding under a Base64 X.509 public key, the result in Base64.
 */
public class RsaUtils {
    public static PublicKey getPublicKey(String base64) throws Exception {
        // DEFAULT decoding accepts Base64 with line breaks. The decoded bytes must be an X.509
        // SubjectPublicKeyInfo, or generatePublic throws.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64, Base64.DEFAULT)));
    }

    public static String encrypt(byte[] data, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS1 padding limits the input to the key's byte size minus 11, which is 245 bytes for a
        // 2048-bit key. Longer data makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}

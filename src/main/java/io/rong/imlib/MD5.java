/*
 * Hex-encodes the MD5 digest of a string. The input's bytes are digested, and each digest byte
 * becomes two uppercase hex characters, so the 16-byte digest yields 32 characters. The
 * two-argument form can lowercase the result. If MD5 is unavailable, the error is logged and the
 * input string comes back unchanged.
 */
package io.rong.imlib;

import io.rong.common.RLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public static final String TAG = "MD5";
    /**
     * Maps each value 0 to 15 to its uppercase hex digit.
     */
    public static final String[] strDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    public MD5() {
    }

    public static String byteToArrayString(byte bByte) {
        int iRet = bByte;
        // 负数字节转为 0-255
        if (iRet < 0) {
            iRet += 256;
        }
        // Splits the byte into hex digits, e.g. byte -1 becomes 255, giving high 15 and low 15, so
        // "FF"; byte 10 gives "0A".
        int high = iRet / 16;
        int low = iRet % 16;
        return strDigits[high] + strDigits[low];
    }

    public static String byteToString(byte[] bByte) {
        // Appends two characters per byte, so an empty array yields "".
        StringBuffer sBuffer = new StringBuffer();
        for (byte b : bByte) {
            sBuffer.append(byteToArrayString(b));
        }

        return sBuffer.toString();
    }

    public static String encrypt(String origin) {
        String strRet = origin;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently across charsets. A null origin throws NullPointerException.
            byte[] bResults = md.digest(origin.getBytes());
            strRet = byteToString(bResults);
        } catch (NoSuchAlgorithmException e) {
            RLog.e("MD5", "encrypt", e);
        }

        // Returns origin itself when the digest could not be computed.
        return strRet;
    }

    public static String encrypt(String origin, boolean toLower) {
        String strRet = origin;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bResults = md.digest(origin.getBytes());
            strRet = byteToString(bResults);
            if (toLower) {
                // Lowercasing only affects the letters A to F, e.g. "0AFF" becomes "0aff".
                strRet = strRet.toLowerCase();
            }
        } catch (NoSuchAlgorithmException e) {
            RLog.e("MD5", "encrypt", e);
        }

        return strRet;
    }
}

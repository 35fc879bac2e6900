package face.auth.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;


/**
 * The package name and the MD5 of the signing certificate, which the face SDK's server checks.
 */
public class AppInfoUtil {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSignature(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Both a missing certificate and any lookup failure give "", never null.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signer's certificate is hashed, as lower-case hex MD5.
            return SignUtil.md5(signatures[0].toByteArray());
        } catch (Exception unknown) {
            return "";
        }
    }
}

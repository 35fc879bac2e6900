package face.auth.util;

import android.content.Context;

/**
 * Whether the face SDK's server has accepted this app, kept across starts.
 */
public class AuthStateStore {
    private static final String PREFS = "face_auth";

    public static void setVerified(Context context, boolean verified) {
        // apply() writes in the background, but the new value reads back at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("verified", verified).apply();
    }

    public static boolean isVerified(Context context) {
        // Stays false until something stores true, across restarts too.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("verified", false);
    }
}

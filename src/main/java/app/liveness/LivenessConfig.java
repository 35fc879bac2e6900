package app.liveness;

import android.content.Context;

/**
 * Whether the face SDK may run in this app, as its server last answered.
 */
public class LivenessConfig {
    private static LivenessConfig instance;
    private boolean authorized;

    /**
     * Created on the first call. Synchronized, so concurrent first calls still share a single
     * instance.
     */
    public static synchronized LivenessConfig getInstance(Context context) {
        if (instance == null) {
            instance = new LivenessConfig();
        }
        return instance;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

}

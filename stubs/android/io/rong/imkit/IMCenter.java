// Stand-in for RongCloud IMKit (not served): holds the application context.
package io.rong.imkit;

import android.content.Context;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    Context context;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}

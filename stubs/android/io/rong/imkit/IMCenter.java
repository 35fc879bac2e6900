// Stand-in for RongCloud IMKit (not served): holds the application context and hands the app's
// listeners for arriving messages to the client.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();
    Context context;

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.getInstance().addOnReceiveMessageListener(listener);
    }
}

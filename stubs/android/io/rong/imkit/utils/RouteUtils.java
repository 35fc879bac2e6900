// Stand-in for RongCloud IMKit (not served): which activity opens a conversation.
package io.rong.imkit.utils;

import android.app.Activity;

public class RouteUtils {
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";
    public static Class<? extends Activity> conversationActivity;

    /**
     * The type is ignored in this stub.
     */
    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        conversationActivity = activity;
    }

    public enum RongActivityType {
        ConversationActivity
    }
}

// Stand-in for Umeng analytics (not served, and an outside service): page visits are not sent
// anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

package app.util;

import android.app.Activity;

/**
 * Colours the status bar.
 */
public class StatusBarUtils {
    public static void setStatusBarColor(Activity activity, int color) {
        // The colour is passed to the utility library unchanged.
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, color);
    }
}

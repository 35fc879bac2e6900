/*
 * Thin pass-throughs to utilcode's ActivityUtils, each launching the given screen class. start and
 * startActivity pass no extras, and the two Bundle variants make the same call.
 */
package app.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts a screen, optionally with extras.
 */
public class ActivityUtils {
    public static void start(Class<? extends Activity> screen) {
        startActivity(screen);
    }

    public static void startActivity(Class<? extends Activity> screen) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(screen);
    }

    /**
     * The extras come first, matching the argument order of the utilcode overload.
     */
    public static void startActivityWithBundle(Bundle extras, Class<? extends Activity> screen) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, screen);
    }

    public static void startActivityWithExtras(Bundle extras, Class<? extends Activity> screen) {
        startActivityWithBundle(extras, screen);
    }
}

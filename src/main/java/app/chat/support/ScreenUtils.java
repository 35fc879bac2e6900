/*
 * Thin pass-throughs to utilcode: dp2px turns density-independent pixels into whole pixels, and
 * the width and height are the screen's, in pixels.
 */
package app.chat.support;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {
    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int getScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
    }
}

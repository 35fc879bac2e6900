package com.garlenor.love.project.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The app's tab bar, a TabLayout that fills its width.
 */
public class ExtendTabLayout extends TabLayout {
    public ExtendTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed mode with fill gravity shares the width evenly among the tabs, so the bar never
        // scrolls.
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);
    }
}

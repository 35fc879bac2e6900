/*
 * Binds H5WebActivity's container, title bar and title text from the inflated view, and routes
 * debounced taps on the back icon to onClickViewed. unbind nulls those fields and detaches the
 * listener, and it may be called only once.
 */
package com.garlenor.love.project.module.web;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.callkit.R;

public class H5WebActivity_ViewBinding implements Unbinder {
    public H5WebActivity target;
    public View backView;

    public H5WebActivity_ViewBinding(final H5WebActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has the wrong type, so the layout
        // must hold all three views plus the back icon.
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mLinearLayout'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, com.obdalio.app.R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, io.rong.imkit.R.id.tv_title, "field 'tvTitle'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        H5WebActivity target = this.target;
        // Clearing target first means a repeated unbind throws here instead of running a second
        // time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLinearLayout = null;
        target.rlTitle = null;
        target.tvTitle = null;

        // Detaching the listener drops its captured reference to the activity, so the view no
        // longer keeps the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Binds the viewpager and tv_count views found under the given root view to the activity's fields,
 * throwing if either is absent or of the wrong type. unbind nulls both fields and drops the
 * target, and it can run only once.
 */
package com.garlenor.love.project.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.callkit.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
    public ShowImageActivity target;

    public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvCount = Utils.findRequiredViewAsType(source, com.obdalio.app.R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override
    public void unbind() {
        ShowImageActivity target = this.target;
        // A second unbind finds target already null and throws, so a double release does not pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvCount = null;
    }
}

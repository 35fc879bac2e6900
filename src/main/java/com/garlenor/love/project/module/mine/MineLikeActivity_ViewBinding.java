/*
 * Binds MineLikeActivity's tab layout and view pager from the inflated layout. Clearing both in
 * unbind releases the views, and a second unbind throws IllegalStateException.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;
import com.garlenor.love.project.widget.ExtendTabLayout;

public class MineLikeActivity_ViewBinding implements Unbinder {
    public MineLikeActivity target;

    public MineLikeActivity_ViewBinding(MineLikeActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", ExtendTabLayout.class);
        // The pager id comes from the io.rong.callkit R class, the same id the activity's
        // @BindView uses, so the layout must contain a view with that id.
        target.mViewPager = Utils.findRequiredViewAsType(source, io.rong.callkit.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields are cleared, so only the first unbind does any
        // work.
        MineLikeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}

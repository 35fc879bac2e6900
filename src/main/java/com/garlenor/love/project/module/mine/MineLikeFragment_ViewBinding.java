/*
 * Binds MineLikeFragment's refresh layout and recycler view from the inflated view. unbind nulls
 * both fields, and a second call throws IllegalStateException.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class MineLikeFragment_ViewBinding implements Unbinder {
    public MineLikeFragment target;

    public MineLikeFragment_ViewBinding(MineLikeFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // this.target is nulled first, so a repeated unbind is rejected instead of clearing the
        // fields twice.
        MineLikeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}

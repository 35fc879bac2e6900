/*
 * ButterKnife-style binding for SeeMineFragment. The constructor finds refresh_layout and
 * recyclerview and assigns them to the fragment's fields. It fails at once if either view is
 * missing or of the wrong type. unbind clears both fields and drops the fragment reference.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class SeeMineFragment_ViewBinding implements Unbinder {
    public SeeMineFragment target;

    public SeeMineFragment_ViewBinding(SeeMineFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SeeMineFragment target = this.target;
        // unbind works once. target is set to null right after this check, so a repeated call
        // throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}

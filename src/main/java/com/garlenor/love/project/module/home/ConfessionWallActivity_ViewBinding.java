/*
 * Binds the recyclerview id found under the given root view to the activity's mRecyclerView,
 * throwing if it is absent or not a RecyclerView. unbind nulls the field and drops the target, and
 * a second call throws.
 */
package com.garlenor.love.project.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class ConfessionWallActivity_ViewBinding implements Unbinder {
    public ConfessionWallActivity target;

    public ConfessionWallActivity_ViewBinding(ConfessionWallActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfessionWallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}

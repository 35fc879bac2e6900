/*
 * Binds MyCoinsActivity's recycler view and balance label from the inflated layout. unbind nulls
 * both fields once, and a second call throws IllegalStateException.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class MyCoinsActivity_ViewBinding implements Unbinder {
    public MyCoinsActivity target;

    public MyCoinsActivity_ViewBinding(MyCoinsActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling this.target before clearing the fields is what makes a repeated unbind throw.
        MyCoinsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.tvCoins = null;
    }
}

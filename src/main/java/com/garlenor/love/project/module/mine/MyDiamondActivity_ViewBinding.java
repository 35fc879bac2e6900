/*
 * ButterKnife view binding for MyDiamondActivity: the constructor looks up the balance label and
 * the list in the given root view and stores them on the activity; unbind clears both fields.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class MyDiamondActivity_ViewBinding implements Unbinder {
  public MyDiamondActivity target;

  public MyDiamondActivity_ViewBinding(MyDiamondActivity target, View source) {
    this.target = target;

    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDiamondActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiamond = null;
    target.mRecyclerView = null;
  }
}

/*
 * Connects the seven view fields of DailyRewardActivity to views found by id in the given source
 * view, and clears them again on unbind. Each lookup is required and typed, so a missing or
 * wrongly typed view fails at construction, with the field name in the message.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class DailyRewardActivity_ViewBinding implements Unbinder {
  /**
   * The target is held only until unbind; null marks the bindings as cleared.
   */
  public DailyRewardActivity target;

  public DailyRewardActivity_ViewBinding(DailyRewardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvSignTotal = Utils.findRequiredViewAsType(source, R.id.tv_sign_total, "field 'tvSignTotal'", TextView.class);
    target.tvSignReward = Utils.findRequiredViewAsType(source, R.id.tv_sign_reward, "field 'tvSignReward'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'mRecyclerView2'", RecyclerView.class);
    target.constraintLayout3 = Utils.findRequiredViewAsType(source, R.id.constraint_layout3, "field 'constraintLayout3'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DailyRewardActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so this binding no longer refers to the activity
    // after unbind.
    this.target = null;

    target.recyclerView = null;
    target.tvSignTotal = null;
    target.tvSignReward = null;
    target.ivHead = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.constraintLayout3 = null;
  }
}

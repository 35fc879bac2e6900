/*
 * Connects the activity's layout views to its fields and click handler. The constructor looks up
 * each required view by id, stores it in the matching field, and wraps the more button, intimacy
 * icon and back button in DebouncingOnClickListener, which forwards each click to onClickViewed.
 * unbind undoes the work by clearing those fields and listeners.
 */
package com.garlenor.love.project.module.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so a second unbind can be detected.
   */
  public ConversationActivity target;

  /**
   * Kept so unbind can remove the listener from the more button.
   */
  public View tvMoreView;

  public View ivIntimacyView;

  public View ivBackView;

  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickViewed'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_intimacy, "field 'ivIntimacy' and method 'onClickViewed'");
    target.ivIntimacy = Utils.castView(view, R.id.iv_intimacy, "field 'ivIntimacy'", ImageView.class);
    ivIntimacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.tvIntimacy = Utils.findRequiredViewAsType(source, R.id.tv_intimacy, "field 'tvIntimacy'", TextView.class);
    target.relroot = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relroot'", RelativeLayout.class);
    // The back button is only wired for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, io.rong.callkit.R.id.iv_back, "method 'onClickViewed'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
    target.mRecyclerView = null;
    target.ivLeftHead = null;
    target.ivRightHead = null;
    target.ivIntimacy = null;
    target.tvIntimacy = null;
    target.relroot = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    ivIntimacyView.setOnClickListener(null);
    ivIntimacyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

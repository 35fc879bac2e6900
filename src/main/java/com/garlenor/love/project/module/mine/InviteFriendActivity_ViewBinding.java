/*
 * Connects InviteFriendActivity to its inflated layout. The constructor looks up five TextViews
 * and iv5 by id into the activity's fields. It attaches debouncing click listeners to iv5,
 * iv_back, iv6 and iv7, all forwarding to onClickViewed. unbind clears the fields and the
 * listeners, and may run once.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public InviteFriendActivity target;

  public View viewIv5;

  public View viewIvBack;

  public View viewIv6;

  public View viewIv7;

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    // iv5 is both a bound field and a click source, so the same view is cast into imageView5 and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv5, "field 'imageView5' and method 'onClickViewed'");
    target.imageView5 = Utils.castView(view, R.id.iv5, "field 'imageView5'", ImageView.class);
    viewIv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv6, "method 'onClickViewed'");
    viewIv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv7, "method 'onClickViewed'");
    viewIv7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv9 = null;
    target.imageView5 = null;

    // Each held view has its listener removed so it no longer calls back into the activity after
    // unbind.
    viewIv5.setOnClickListener(null);
    viewIv5 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIv6.setOnClickListener(null);
    viewIv6 = null;
    viewIv7.setOnClickListener(null);
    viewIv7 = null;
  }
}

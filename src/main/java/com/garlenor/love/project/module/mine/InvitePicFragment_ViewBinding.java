/*
 * Binds InvitePicFragment to its inflated layout. It looks up rl_top, iv_pic and iv_qrcode into
 * the fragment's fields, and routes taps on tv_share and tv_copy to onClickViewed through
 * debouncing listeners. unbind clears those fields and listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class InvitePicFragment_ViewBinding implements Unbinder {
  public InvitePicFragment target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  public View shareView;

  public View copyView;

  public InvitePicFragment_ViewBinding(final InvitePicFragment target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so the layout must contain each id with the matching view type.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'relativeLayout'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClickViewed'");
    shareView = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClickViewed'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitePicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.relativeLayout = null;
    target.ivPic = null;
    target.ivQrCode = null;

    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}

/*
 * Connects CertificationActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up four required views and gives both row layouts a debouncing listener
 * that forwards to onClickViewed. It keeps the row views so unbind can detach those listeners and
 * drop every reference.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  public CertificationActivity target;

  public View guestLayoutView;

  public View realLayoutView;

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.ivJiabing = Utils.findRequiredViewAsType(source, R.id.iv, "field 'ivJiabing'", ImageView.class);
    target.ivZhenren = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'ivZhenren'", ImageView.class);
    target.tvGuestState = Utils.findRequiredViewAsType(source, R.id.tv_guest_state, "field 'tvGuestState'", TextView.class);
    target.tvZhenRenState = Utils.findRequiredViewAsType(source, R.id.tv_zhenren_state, "field 'tvZhenRenState'", TextView.class);
    // The same local is reused for both rows. Each row is saved in its own field first because
    // unbind needs it after the constructor returns.
    view = Utils.findRequiredView(source, R.id.constraint_layout1, "method 'onClickViewed'");
    guestLayoutView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one is
    // handled, so a quick double tap does not call onClickViewed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraint_layout2, "method 'onClickViewed'");
    realLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // The first unbind clears target, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivJiabing = null;
    target.ivZhenren = null;
    target.tvGuestState = null;
    target.tvZhenRenState = null;

    guestLayoutView.setOnClickListener(null);
    guestLayoutView = null;
    realLayoutView.setOnClickListener(null);
    realLayoutView = null;
  }
}

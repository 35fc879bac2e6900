/*
 * Binds the certification screen's two inputs and its Next button, and routes Next clicks through
 * a debounced listener to onClickViewed. unbind clears the fields and detaches that listener, and
 * it throws if called twice.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class GuestCertificationActivity_ViewBinding implements Unbinder {
  public GuestCertificationActivity target;

  public View viewBtnNext;

  public GuestCertificationActivity_ViewBinding(final GuestCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEtName'", EditText.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'mEtIdCard'", EditText.class);
    // btn_next serves both as the btnNext field, which refreshNextButton enables and disables, and
    // as the click source, so one lookup covers both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickViewed'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewed(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuestCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdCard = null;
    target.btnNext = null;

    // The listener captures target. It must be removed for the activity to be released.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

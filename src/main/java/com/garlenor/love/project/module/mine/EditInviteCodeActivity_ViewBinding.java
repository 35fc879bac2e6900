/*
 * Binds edit_code into EditInviteCodeActivity.mEtCode and clears that field on unbind. No click
 * listeners are attached here.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class EditInviteCodeActivity_ViewBinding implements Unbinder {
  public EditInviteCodeActivity target;

  public EditInviteCodeActivity_ViewBinding(EditInviteCodeActivity target, View source) {
    this.target = target;

    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEtCode'", EditText.class);
  }

  @Override
  public void unbind() {
    EditInviteCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
  }
}

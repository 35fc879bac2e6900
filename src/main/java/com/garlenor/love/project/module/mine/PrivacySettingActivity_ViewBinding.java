/*
 * ButterKnife view binding for PrivacySettingActivity: the constructor finds four switches by id
 * in the source view and assigns them to the activity's fields.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  public PrivacySettingActivity target;

  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target, View source) {
    this.target = target;

    target.aSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch1'", Switch.class);
    target.aSwitch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'aSwitch2'", Switch.class);
    target.aSwitch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'aSwitch3'", Switch.class);
    target.aSwitch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'aSwitch4'", Switch.class);
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The binder's own reference is dropped first, then each switch field is nulled.
    target.aSwitch1 = null;
    target.aSwitch2 = null;
    target.aSwitch3 = null;
    target.aSwitch4 = null;
  }
}

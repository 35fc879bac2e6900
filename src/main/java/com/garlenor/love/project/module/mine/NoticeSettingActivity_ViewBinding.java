/*
 * ButterKnife view binding for NoticeSettingActivity: the constructor finds the six switches by id
 * in the source view and assigns them to the activity's fields in order switch1 to switch6.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class NoticeSettingActivity_ViewBinding implements Unbinder {
  public NoticeSettingActivity target;

  public NoticeSettingActivity_ViewBinding(NoticeSettingActivity target, View source) {
    this.target = target;

    target.aSwitch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'aSwitch1'", Switch.class);
    target.aSwitch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'aSwitch2'", Switch.class);
    target.aSwitch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'aSwitch3'", Switch.class);
    target.aSwitch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'aSwitch4'", Switch.class);
    target.aSwitch5 = Utils.findRequiredViewAsType(source, R.id.switch5, "field 'aSwitch5'", Switch.class);
    target.aSwitch6 = Utils.findRequiredViewAsType(source, R.id.switch6, "field 'aSwitch6'", Switch.class);
  }

  @Override
  public void unbind() {
    NoticeSettingActivity target = this.target;
    // Unbinding is allowed once; the next call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The switch fields are nulled after the binder drops its own reference, so neither the binder
    // nor the activity keeps hold of the views.
    target.aSwitch1 = null;
    target.aSwitch2 = null;
    target.aSwitch3 = null;
    target.aSwitch4 = null;
    target.aSwitch5 = null;
    target.aSwitch6 = null;
  }
}

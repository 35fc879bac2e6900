/*
 * Binds UpdateNickActivity's mEtNick to the edit_nick EditText and clears it again on unbind.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class UpdateNickActivity_ViewBinding implements Unbinder {
    public UpdateNickActivity target;

    public UpdateNickActivity_ViewBinding(UpdateNickActivity target, View source) {
        this.target = target;

        target.mEtNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'mEtNick'", EditText.class);
    }

    @Override
    public void unbind() {
        UpdateNickActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNick = null;
    }
}

/*
 * Binds the recyclerview and edit_content views of the layout into ReportActivity's fields;
 * findRequiredViewAsType fails if either id is missing or has another view type, and unbind nulls
 * both fields.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity target;

    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEtContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEtContent = null;
    }
}

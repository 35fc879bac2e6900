/*
 * Binds six views of ChargeSettingActivity from the given root and routes clicks on three
 * constraint layouts to its onClickViewed method. Each lookup is required, so a layout missing one
 * of these ids fails at bind time with the named field or method in the message. unbind clears the
 * target's fields, detaches the listeners and drops the view references, and a second unbind
 * throws.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdalio.app.R;

/**
 * Wires the screen's views and routes its clicks to its click method.
 */
public class ChargeSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how unbind detects a repeated call.
     */
    public ChargeSettingActivity target;
    /**
     * The three click views are kept so unbind can detach the listeners installed on them.
     */
    public View viewConstraintLayout1;
    public View viewConstraintLayout2;
    public View viewConstraintLayout3;

    public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
        this.target = target;

        target.tvMsgPrice = Utils.findRequiredViewAsType(source, R.id.tv_msg_price, "field 'tvMsgPrice'", TextView.class);
        target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
        target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
        target.aSwitchVideo = Utils.findRequiredViewAsType(source, R.id.switch_video, "field 'aSwitchVideo'", Switch.class);
        target.aSwitchVoice = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'aSwitchVoice'", Switch.class);
        // constraint_layout3 is both bound to constraintVideo and given a click listener below, so
        // the same view is a field and a click target.
        target.constraintVideo = Utils.findRequiredViewAsType(source, R.id.constraint_layout3, "field 'constraintVideo'", ConstraintLayout.class);
        viewConstraintLayout1 = Utils.findRequiredView(source, R.id.constraint_layout1, "method 'onClickViewed'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so one quick double tap runs onClickViewed once.
        viewConstraintLayout1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewConstraintLayout2 = Utils.findRequiredView(source, R.id.constraint_layout2, "method 'onClickViewed'");
        viewConstraintLayout2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        viewConstraintLayout3 = Utils.findRequiredView(source, R.id.constraint_layout3, "method 'onClickViewed'");
        viewConstraintLayout3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is cleared so the lines below can still reach the
        // activity.
        ChargeSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMsgPrice = null;
        target.tvVideoPrice = null;
        target.tvVoicePrice = null;
        target.aSwitchVideo = null;
        target.aSwitchVoice = null;
        target.constraintVideo = null;
        // Removing the listeners stops the views from holding a reference to the target after
        // unbind.
        viewConstraintLayout1.setOnClickListener(null);
        viewConstraintLayout1 = null;
        viewConstraintLayout2.setOnClickListener(null);
        viewConstraintLayout2 = null;
        viewConstraintLayout3.setOnClickListener(null);
        viewConstraintLayout3 = null;
    }
}

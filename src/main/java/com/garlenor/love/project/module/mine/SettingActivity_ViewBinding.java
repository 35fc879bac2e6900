/*
 * Connects SettingActivity to its layout. The constructor finds each required view in source,
 * casts it to the field's type where needed and stores it on the activity. It also attaches a
 * DebouncingOnClickListener to every clickable row, and each listener forwards the clicked view to
 * onClickViewed. A reference to each clicked view is kept so that unbind can detach its listener.
 * unbind may run only once: it nulls target, so a second call throws. constraint_layout13 is both
 * a field and a click target, so it is looked up once and used for both.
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

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    public SettingActivity target;

    /**
     * Each of these fields holds one clickable view only so that unbind can remove its listener.
     * They are set only in the constructor.
     */
    public View viewConstraintLayout13;
    public View viewConstraintLayout1;
    public View viewConstraintLayout2;
    public View viewConstraintLayout3;
    public View viewConstraintLayout4;
    public View viewConstraintLayout5;
    public View viewConstraintLayout6;
    public View viewConstraintLayout7;
    public View viewConstraintLayout8;
    public View viewConstraintLayout9;
    public View viewTvLogout;
    public View viewConstraintLayout11;
    public View viewConstraintLayout12;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.aSwitchEffect = Utils.findRequiredViewAsType(source, R.id.switch_effect, "field 'aSwitchEffect'", Switch.class);
        target.tvVersionDesc = Utils.findRequiredViewAsType(source, R.id.tv_version_desc, "field 'tvVersionDesc'", TextView.class);
        target.mSwitch10 = Utils.findRequiredViewAsType(source, R.id.switch10, "field 'mSwitch10'", Switch.class);
        // No cast is needed here, since view14 is declared as a plain View.
        target.view14 = Utils.findRequiredView(source, R.id.view14, "field 'view14'");
        // A single lookup serves both the constraintLayout13 field and the click. The message
        // names both uses so a missing view is reported against each.
        view = Utils.findRequiredView(source, R.id.constraint_layout13, "field 'constraintLayout13' and method 'onClickViewed'");
        target.constraintLayout13 = Utils.castView(view, R.id.constraint_layout13, "field 'constraintLayout13'", ConstraintLayout.class);
        viewConstraintLayout13 = view;
        // The debouncing listener drops rapid repeated taps before forwarding the view.
        // onClickViewed then switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // The remaining rows are bound for clicks only, so the message names just the method and
        // no cast is done.
        view = Utils.findRequiredView(source, R.id.constraint_layout1, "method 'onClickViewed'");
        viewConstraintLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout2, "method 'onClickViewed'");
        viewConstraintLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout3, "method 'onClickViewed'");
        viewConstraintLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout4, "method 'onClickViewed'");
        viewConstraintLayout4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout5, "method 'onClickViewed'");
        viewConstraintLayout5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout6, "method 'onClickViewed'");
        viewConstraintLayout6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout7, "method 'onClickViewed'");
        viewConstraintLayout7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout8, "method 'onClickViewed'");
        viewConstraintLayout8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout9, "method 'onClickViewed'");
        this.viewConstraintLayout9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // The logout text is wired the same way as the layout rows; its id selects the logout
        // case.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClickViewed'");
        this.viewTvLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout11, "method 'onClickViewed'");
        this.viewConstraintLayout11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout12, "method 'onClickViewed'");
        this.viewConstraintLayout12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied locally and then nulled, so any later unbind hits the check and throws.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding views after unbind.
        target.tvPhone = null;
        target.tvVersion = null;
        target.tvCache = null;
        target.aSwitchEffect = null;
        target.tvVersionDesc = null;
        target.mSwitch10 = null;
        target.view14 = null;
        target.constraintLayout13 = null;

        // Each listener is removed before its reference is dropped; the order between views does
        // not matter.
        viewConstraintLayout13.setOnClickListener(null);
        viewConstraintLayout13 = null;
        viewConstraintLayout1.setOnClickListener(null);
        viewConstraintLayout1 = null;
        viewConstraintLayout2.setOnClickListener(null);
        viewConstraintLayout2 = null;
        viewConstraintLayout3.setOnClickListener(null);
        viewConstraintLayout3 = null;
        viewConstraintLayout4.setOnClickListener(null);
        viewConstraintLayout4 = null;
        viewConstraintLayout5.setOnClickListener(null);
        viewConstraintLayout5 = null;
        viewConstraintLayout6.setOnClickListener(null);
        viewConstraintLayout6 = null;
        viewConstraintLayout7.setOnClickListener(null);
        viewConstraintLayout7 = null;
        viewConstraintLayout8.setOnClickListener(null);
        viewConstraintLayout8 = null;
        viewConstraintLayout9.setOnClickListener(null);
        viewConstraintLayout9 = null;
        viewTvLogout.setOnClickListener(null);
        viewTvLogout = null;
        viewConstraintLayout11.setOnClickListener(null);
        viewConstraintLayout11 = null;
        viewConstraintLayout12.setOnClickListener(null);
        viewConstraintLayout12 = null;
    }
}

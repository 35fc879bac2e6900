/*
 * ButterKnife-style binding for RealCertificationActivity. The constructor finds iv_cover, stores
 * it in ivCover, and routes clicks on it and on btn_next to onClickViewed. Both views are kept in
 * fields so that unbind can detach their listeners and release them.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class RealCertificationActivity_ViewBinding implements Unbinder {
    public RealCertificationActivity target;

    public View ivCoverView;
    public View btnNextView;

    public RealCertificationActivity_ViewBinding(final RealCertificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickViewed'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverView = view;
        // The debouncing listener suppresses rapid repeat clicks, so one tap cannot open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickViewed'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RealCertificationActivity target = this.target;
        // Unbinding is allowed once. target is cleared first, so a second call hits this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        ivCoverView.setOnClickListener(null);
        ivCoverView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}

/*
 * Binds MineFragment to its inflated layout in the way ButterKnife bindings do: the constructor
 * looks up each required view by id and stores the list, labels and head image on the fragment's
 * fields. It gives nine clickable views debouncing click listeners that all call
 * target.onClickViewed. It also keeps those nine views in its own fields so unbind can later
 * detach the listeners. Call the constructor once, then unbind once; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdalio.app.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    public MineFragment target;

    /**
     * These nine fields exist only so unbind can remove the click listeners. Most of them have no
     * matching field on the fragment.
     */
    public View ivHeadView;
    public View ivEditView;
    public View ivTopView;
    public View tv10View;
    public View tv11View;
    public View tv12View;
    public View ivGoldView;
    public View ivDamonView;
    public View constraintLayout1View;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception carrying the quoted description if the id
        // is absent from source or the view is not of the requested class. A layout missing any of
        // these ids therefore breaks binding at once.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserId'", TextView.class);
        // iv_head is both a field and a click target, so the view is looked up once, cast into
        // target.ivHead, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClickViewed'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        // The anonymous listener captures the final target, so the view holds a reference to the
        // fragment until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the same method, so onClickViewed has to tell the
                // sources apart by the id of the view it receives.
                target.onClickViewed(p0);
            }
        });
        target.tvMeLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_me_like_num, "field 'tvMeLikeNum'", TextView.class);
        target.tvLikeMeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_me_num, "field 'tvLikeMeNum'", TextView.class);
        target.tvLookMeNum = Utils.findRequiredViewAsType(source, R.id.tv_look_me_num, "field 'tvLookMeNum'", TextView.class);
        // iv_edit only needs a click handler, so there is no cast and no fragment field, just the
        // stored view.
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClickViewed'");
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top, "method 'onClickViewed'");
        ivTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv10, "method 'onClickViewed'");
        tv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv11, "method 'onClickViewed'");
        tv11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv12, "method 'onClickViewed'");
        tv12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gold, "method 'onClickViewed'");
        ivGoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_damon, "method 'onClickViewed'");
        ivDamonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.constraint_layout1, "method 'onClickViewed'");
        constraintLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy and nulls this.target before clearing anything, so a second unbind
        // fails fast instead of clearing twice.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the fragment's view fields so the destroyed view hierarchy is no longer reachable
        // through the fragment.
        target.mRecyclerView = null;
        target.tvNick = null;
        target.tvUserId = null;
        target.ivHead = null;
        target.tvMeLikeNum = null;
        target.tvLikeMeNum = null;
        target.tvLookMeNum = null;

        // Removing each listener breaks the view-to-fragment reference held by the captured
        // target. Nulling each field then drops this binding's own hold on the views.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        ivTopView.setOnClickListener(null);
        ivTopView = null;
        tv10View.setOnClickListener(null);
        tv10View = null;
        tv11View.setOnClickListener(null);
        tv11View = null;
        tv12View.setOnClickListener(null);
        tv12View = null;
        ivGoldView.setOnClickListener(null);
        ivGoldView = null;
        ivDamonView.setOnClickListener(null);
        ivDamonView = null;
        constraintLayout1View.setOnClickListener(null);
        constraintLayout1View = null;
    }
}

/*
 * Connects HomeFragment's view fields and click handler to the inflated layout, and undoes those
 * connections later. The constructor looks up four required views by id and stores them in the
 * fragment's fields. It then gives three buttons debouncing click listeners, which all call
 * onClickViewed, and that method switches on the view id. unbind sets the fragment fields and its
 * own references to null and removes the listeners; a second call throws IllegalStateException.
 * Because the fields become null, the fragment's late callbacks check svgaImageView and
 * mRefreshLayout for null before using them.
 */
package com.garlenor.love.project.module.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.obdalio.app.R;

public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public HomeFragment target;

    /**
     * Held only so that unbind can remove the click listeners from these views.
     */
    public View viewVoiceSpeed;
    public View viewVideoSpeed;
    public View viewInvite;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown if the layout lacks this
        // id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'",
                SwipeRefreshLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'",
                ConstraintLayout.class);
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_gift, "field 'svgaImageView'",
                SVGAImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_voice_speed, "method 'onClickViewed'");
        viewVoiceSpeed = view;
        // DebouncingOnClickListener absorbs rapid repeated taps, so one burst of taps starts a
        // single match request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_video_speed, "method 'onClickViewed'");
        viewVideoSpeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite, "method 'onClickViewed'");
        viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });

    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Rejects a second unbind instead of silently unbinding a fragment that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.constraintLayout = null;
        target.svgaImageView = null;

        viewVoiceSpeed.setOnClickListener(null);
        viewVoiceSpeed = null;
        viewVideoSpeed.setOnClickListener(null);
        viewVideoSpeed = null;
        viewInvite.setOnClickListener(null);
        viewInvite = null;
    }
}

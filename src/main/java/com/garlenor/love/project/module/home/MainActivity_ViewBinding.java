package com.garlenor.love.project.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdalio.app.R;
import com.opensource.svgaplayer.SVGAImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the main screen's tab views and routes the three tab clicks to onClickViewed.
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View cityView;
    public View mineView;
    public View newsView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws here, naming the field in the message.
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_gift, "field 'svgaImageView'", SVGAImageView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
        target.rlUnread = Utils.findRequiredViewAsType(source, R.id.rl_unread, "field 'rlUnread'", RelativeLayout.class);
        target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        cityView = Utils.findRequiredView(source, R.id.ll_city, "method 'onClickViewed'");
        // Debouncing drops a second tap that comes before the first is handled, so a quick double
        // tap switches tabs once.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three tabs share one method, which must tell them apart by view id.
                target.onClickViewed(v);
            }
        });
        mineView = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClickViewed'");
        mineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        newsView = Utils.findRequiredView(source, R.id.rl_news, "method 'onClickViewed'");
        newsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a repeated call fails at the check above.
        this.target = null;

        target.svgaImageView = null;
        target.tvCity = null;
        target.ivCity = null;
        target.tvNews = null;
        target.tvUnreadCount = null;
        target.rlUnread = null;
        target.ivNews = null;
        target.tvMine = null;
        target.ivMine = null;

        // Removing the listeners drops their hold on the activity and stops clicks after unbind.
        cityView.setOnClickListener(null);
        cityView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        newsView.setOnClickListener(null);
        newsView = null;
    }
}

/*
 * Connects NewsFragment to its views and click handler, then disconnects them later. The
 * constructor looks up each required view in the inflated source and assigns it to the fragment's
 * fields. It then attaches a debouncing listener on the notice icon that forwards to
 * onClickViewed. unbind reverses all of this and may run only once per binding.
 */
package com.garlenor.love.project.module.news;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.callkit.R;

public class NewsFragment_ViewBinding implements Unbinder {
    public NewsFragment target;
    public View noticeView;

    public NewsFragment_ViewBinding(final NewsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted text
        // names the field in that error, so the layout must contain all five views and the notice
        // icon.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.tvTabNews = Utils.findRequiredViewAsType(source, com.obdalio.app.R.id.tv_tab_news, "field 'tvTabNews'", TextView.class);
        target.tvNewsLine = Utils.findRequiredViewAsType(source, com.obdalio.app.R.id.tv_news_line, "field 'tvNewsLine'", TextView.class);
        target.tvTabFriend = Utils.findRequiredViewAsType(source, com.obdalio.app.R.id.tv_tab_friend, "field 'tvTabFriend'", TextView.class);
        target.tvFriendLine = Utils.findRequiredViewAsType(source, com.obdalio.app.R.id.tv_friend_line, "field 'tvFriendLine'", TextView.class);
        noticeView = Utils.findRequiredView(source, com.obdalio.app.R.id.iv_notice, "method 'onClickViewed'");
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a fast double tap calls onClickViewed once.
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // Clearing target below makes any second unbind land here and throw, so callers must
        // unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.tvTabNews = null;
        target.tvNewsLine = null;
        target.tvTabFriend = null;
        target.tvFriendLine = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment, so
        // the icon no longer keeps the fragment reachable.
        noticeView.setOnClickListener(null);
        noticeView = null;
    }
}

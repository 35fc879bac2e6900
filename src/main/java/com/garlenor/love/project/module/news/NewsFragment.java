/*
 * Shows a pager with one page, a conversation list fragment, above a set of tab title and
 * underline views that ButterKnife injects. getLayout names the layout, and initView attaches the
 * pager adapter after the views are bound. Taps on the notice icon are routed to onClickViewed.
 */
package com.garlenor.love.project.module.news;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentPagerAdapter;

import app.chat.conversation.ConversationListPageFragment;
import app.base.BaseFragment;

import io.rong.callkit.R;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(com.obdalio.app.R.id.tv_tab_news)
    public TextView tvTabNews;
    @BindView(com.obdalio.app.R.id.tv_news_line)
    public TextView tvNewsLine;
    @BindView(com.obdalio.app.R.id.tv_tab_friend)
    public TextView tvTabFriend;
    @BindView(com.obdalio.app.R.id.tv_friend_line)
    public TextView tvFriendLine;

    @Override
    public int getLayout() {
        return com.obdalio.app.R.layout.fragment_news;
    }

    @Override
    public void initView() {
        // The child fragment manager nests the page fragment inside this fragment, so the page's
        // lifecycle follows this fragment and not the host activity.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new ConversationListPageFragment();
            }

            @Override
            public int getCount() {
                // With a count of one, getItem is only asked for position 0, and that page is
                // always a new ConversationListPageFragment.
                return 1;
            }
        });
    }

    @OnClick({com.obdalio.app.R.id.iv_notice})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case com.obdalio.app.R.id.iv_notice:
                break;
        }
    }
}

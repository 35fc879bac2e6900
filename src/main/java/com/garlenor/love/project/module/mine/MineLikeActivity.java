package com.garlenor.love.project.module.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obdalio.app.R;
import com.garlenor.love.project.widget.ExtendTabLayout;

import app.base.BaseActivity;
import app.config.ActivityConfig;
import androidx.fragment.app.FragmentPagerAdapter;

public class MineLikeActivity extends BaseActivity {

    @BindView(io.rong.callkit.R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    public ExtendTabLayout mTabLayout;

    /**
     * The length of this array drives getCount, so there are exactly three pages, and position
     * indexes these titles directly.
     */
    public final String[] titles = {"我喜欢的", "谁喜欢我", "谁看过我"};


    @Override
    public int getLayout() {
        return R.layout.activity_mine_like;
    }

    @Override
    public void initView() {
        findViewById(io.rong.callkit.R.id.iv_back).setOnClickListener(v -> finish());

        // getExtras() must be non-null. A bundle without "type" yields 0, so the first page opens.
        int type = getIntent().getExtras().getInt("type");
        // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page's fragment is resumed.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return MineLikeFragment.newInstance();
                    case 1:
                        return LikeMineFragment.newInstance();
                    case 2:
                    // Position 2 and any other index fall through to the viewed-me page.
                    default:
                        return SeeMineFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }


        });
        // A limit of 3 keeps all three pages alive, so each fragment's one-time load in initView
        // is not repeated when the user swipes between tabs.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after setupWithViewPager so the tab indicator follows the selected starting page.
        mViewPager.setCurrentItem(type);
    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        config.setShowToolbar(false);
    }

}

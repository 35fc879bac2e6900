/*
 * Shows two tabbed histories, coins and diamonds, in a ViewPager linked to ExtendTabLayout, and
 * opens on the tab named by the launching intent. BaseActivity's title bar is turned off; an
 * iv_back icon in the layout closes the screen.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obdalio.app.R;
import com.garlenor.love.project.widget.ExtendTabLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import app.base.BaseActivity;
import app.config.ActivityConfig;

/**
 * 收支明细
 */
public class IncomeExpenditureDetailActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_mine_like;
    }

    @BindView(R.id.tab_layout)
    public ExtendTabLayout mTabLayout;
    @BindView(io.rong.callkit.R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * The array's length sets the page count, and each entry is a tab's title, surrounding spaces
     * included.
     */
    public final String[] tabTitles = new String[]{
            "   金币   ",
            "   钻石   ",
    };

    @Override
    public void initView() {
        findViewById(io.rong.callkit.R.id.iv_back).setOnClickListener(v -> finish());

        Bundle bundle = getIntent().getExtras();
        // Expects the intent to carry extras. A missing type key reads as 0 and opens coins; 1
        // opens diamonds.
        int selectedIndex = bundle.getInt("type");

        // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment is
        // resumed.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return CoinsLogsFragment.newInstance();
                    case 1:
                        return DiamondLogsFragment.newInstance();
                    default:
                        return SeeMineFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // A limit of 3 exceeds the two pages, so both fragments stay alive once created.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs after the adapter and tabs are in place, so the pager can move to that page and the
        // tab strip follows.
        mViewPager.setCurrentItem(selectedIndex);

    }

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        super.updateActivityConfig(config);
        // Navigation back relies on the iv_back listener set in initView.
        config.setTitleVisible(false);

    }


}

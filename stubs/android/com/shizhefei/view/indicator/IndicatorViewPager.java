// Stand-in for shizhefei's ViewPagerIndicator (not served): joins a tab row to a ViewPager of
// fragments.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {
    final ScrollIndicatorView indicator;
    final ViewPager viewPager;
    IndicatorFragmentPagerAdapter adapter;

    public IndicatorViewPager(ScrollIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.pager = this;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab colours change only once a page is selected, while the library also blends
                // them as a page scrolls.
                indicator.paint();
            }
        });
    }

    public void setPageOffscreenLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        this.adapter = adapter;
        adapter.pager = this;
        viewPager.setAdapter(adapter.pages);
        indicator.rebuild();
    }

    public abstract static class IndicatorFragmentPagerAdapter {
        IndicatorViewPager pager;
        final FragmentStatePagerAdapter pages;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pages = new FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @NonNull
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract int getCount();

        public abstract Fragment getFragmentForPage(int position);

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            return androidx.viewpager.widget.PagerAdapter.POSITION_UNCHANGED;
        }

        public void notifyDataSetChanged() {
            pages.notifyDataSetChanged();
            if (pager != null) {
                pager.indicator.rebuild();
            }
        }
    }
}

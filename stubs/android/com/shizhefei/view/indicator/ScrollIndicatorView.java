// Stand-in for shizhefei's ViewPagerIndicator (not served): a scrolling row of tabs, one view a
// page, whose tap selects the page and whose selected tab takes the selected colour.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {
    final LinearLayout tabs;
    private OnTransitionTextListener transition;
    private final Indicator.IndicatorAdapter adapter = new Indicator.IndicatorAdapter(this);
    IndicatorViewPager pager;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    /**
     * Ignored, so tabs keep their own widths instead of sharing the row evenly as the library
     * does.
     */
    public void setSplitAuto(boolean splitAuto) {
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transition = listener;
        paint();
    }

    public Indicator.IndicatorAdapter getIndicatorAdapter() {
        return adapter;
    }

    /** Rebuilds the tabs from the pager's adapter. */
    void rebuild() {
        tabs.removeAllViews();
        if (pager == null || pager.adapter == null) {
            return;
        }
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            // convertView is always null here, so tab views are never reused.
            View tab = pager.adapter.getViewForTab(i, null, tabs);
            int page = i;
            tab.setOnClickListener(view -> pager.viewPager.setCurrentItem(page));
            tabs.addView(tab);
        }
        paint();
    }

    void paint() {
        for (int i = 0; transition != null && pager != null && i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == pager.viewPager.getCurrentItem() ? transition.selectColor
                        : transition.unselectColor);
            }
        }
    }
}

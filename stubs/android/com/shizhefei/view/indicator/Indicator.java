// Stand-in for shizhefei's ViewPagerIndicator (not served): the indicator's adapter, told when the
// tabs are to be drawn again.
package com.shizhefei.view.indicator;

public interface Indicator {
    class IndicatorAdapter {
        private final ScrollIndicatorView view;

        IndicatorAdapter(ScrollIndicatorView view) {
            this.view = view;
        }

        public void notifyDataSetChanged() {
            view.paint();
        }
    }
}

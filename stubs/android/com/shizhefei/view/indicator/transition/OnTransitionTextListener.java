// Stand-in for shizhefei's ViewPagerIndicator (not served): the colours of the selected and the
// other tabs' texts.
package com.shizhefei.view.indicator.transition;

public class OnTransitionTextListener {
    public int selectColor = 0xFFFFFFFF;
    public int unselectColor = 0xFF999999;

    public OnTransitionTextListener setColor(int selectColor, int unselectColor) {
        this.selectColor = selectColor;
        this.unselectColor = unselectColor;
        return this;
    }
}

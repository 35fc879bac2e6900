/*
 * Draws one dot per page of the attached pager's adapter in a strip 24 pixels high, and repaints
 * when the pager reports a selected page; with no pager or no adapter the count is 0 and nothing
 * is drawn.
 */
package com.garlenor.love.project.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under a pager, the current page's filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int current;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at 24 pixels whatever the parent asks, and the width takes the
        // spec's size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        // Dots sit 24 pixels apart and are centred. For example, 3 pages on a view 200 wide give a
        // start of 100 - 24 = 76, so the dots fall at 76, 100 and 124.
        float start = getWidth() / 2f - (count - 1) * 12f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFF6060 : 0xFFBDBDBD);
            canvas.drawCircle(start + i * 24f, getHeight() / 2f, 6f, paint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection repaints, so the old dot stays filled until the swipe settles on a new
        // page.
        current = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Draws a TextView with up to four compound drawables whose sizes come from layout attributes
 * instead of the images' intrinsic sizes. The constructor reads each side's drawable, width and
 * height. The setters store a new drawable and invalidate. onDraw then pushes all four through the
 * overridden setCompoundDrawablesWithIntrinsicBounds, which sets each non-null drawable's bounds
 * to its configured size before handing them to setCompoundDrawables.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.beauty.core.StyleableIds;

public class MtDrawableTextView extends TextView {

    public Drawable top;
    public Drawable left;
    public Drawable right;
    public Drawable bottom;

    /**
     * Per-side sizes in pixels; an unset attribute leaves 0, giving that side's drawable empty 0
     * by 0 bounds.
     */
    public int topWidth;
    public int topHeight;

    public int leftWidth;
    public int leftHeight;

    public int rightWidth;
    public int rightHeight;

    public int bottomWidth;
    public int bottomHeight;

    public MtDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MtDrawableTextView);
        // getDimension returns pixels as a float and the cast truncates, so 24.6px becomes 24.
        topWidth = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_top_width, 0);
        topHeight = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_top_height, 0);

        leftWidth = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_left_width, 0);
        leftHeight = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_left_height, 0);

        rightWidth = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_right_width, 0);
        rightHeight = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_right_height, 0);

        bottomWidth = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_bottom_width, 0);
        bottomHeight = (int) typedArray.getDimension(StyleableIds.MtDrawableTextView_dt_bottom_height, 0);

        top = typedArray.getDrawable(StyleableIds.MtDrawableTextView_dt_top_drawable);
        left = typedArray.getDrawable(StyleableIds.MtDrawableTextView_dt_left_drawable);
        right = typedArray.getDrawable(StyleableIds.MtDrawableTextView_dt_right_drawable);
        bottom = typedArray.getDrawable(StyleableIds.MtDrawableTextView_dt_bottom_drawable);
        // Returns the TypedArray for reuse, so every attribute must be read before this line.
        typedArray.recycle();
    }

    public Drawable getBottomDrawable() {
        return bottom;
    }

    public Drawable getLeftDrawable() {
        return left;
    }

    public Drawable getRightDrawable() {
        return right;
    }

    public Drawable getTopDrawable() {
        return top;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-applies the drawables on each draw, so a setter's new value, followed by invalidate,
        // takes effect on the next pass.
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setBottomDrawable(Drawable bottom) {
        this.bottom = bottom;
        invalidate();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The parameters shadow the fields, so this sizes whatever is passed in, bounding each
        // side at (0, 0, width, height) from that side's fields; null sides are passed on as null.
        if (left != null) {
            left.setBounds(0, 0, leftWidth, leftHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, topWidth, topHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, rightWidth, rightHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, bottomWidth, bottomHeight);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setLeftDrawable(Drawable left) {
        this.left = left;
        invalidate();
    }

    public void setRightDrawable(Drawable right) {
        this.right = right;
        invalidate();
    }

    public void setTopDrawable(Drawable top) {
        this.top = top;
        invalidate();
    }
}

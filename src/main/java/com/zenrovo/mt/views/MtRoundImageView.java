/*
 * Clips an image to a rounded rectangle whose corner radius comes from a layout attribute.
 * onLayout records the view size, and onDraw builds the outline from it before drawing the image.
 */
package com.zenrovo.mt.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.beauty.core.StyleableIds;

public class MtRoundImageView extends AppCompatImageView {
    public float cornerRadius;
    public Path clipPath;
    public float viewHeight;
    public float viewWidth;

    public MtRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported on a hardware-accelerated canvas, so the view
        // draws in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        clipPath = new Path();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MtRoundImageView);
        cornerRadius = typedArray.getDimension(StyleableIds.MtRoundImageView_riv_radius, 0);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Until the first layout the size is 0 and no clip is set. Example: with r = 20, a 40-wide
        // view fails the strict test and draws unclipped, while a 41-wide one is clipped.
        float r = cornerRadius;
        // clip to a rounded rectangle when the view is large enough for the corners
        if (viewWidth > (r * 2) && viewHeight > (r * 2)) {
            clipPath.reset();
            clipPath.moveTo(r, 0);
            clipPath.lineTo(viewWidth - cornerRadius, 0);
            // Each quadTo uses the box corner as its control point. For a 100 by 60 view with r =
            // 10, the top edge runs from (10, 0) to (90, 0) and then curves to (100, 10).
            clipPath.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            clipPath.lineTo(viewWidth, viewHeight - cornerRadius);
            clipPath.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);
            clipPath.lineTo(cornerRadius, viewHeight);
            clipPath.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            clipPath.lineTo(0, cornerRadius);
            clipPath.quadTo(0, 0, cornerRadius, 0);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}

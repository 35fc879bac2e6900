/*
 * Draws a circular background behind an image view, with a drop shadow made in one of two ways. On
 * API 21 and later the constructor installs a plain oval and gives the view elevation, so the
 * platform draws the shadow. On older versions it installs an OvalShadow shape, pads the view, and
 * onMeasure enlarges it so the hand-drawn shadow has room. Animation start and end callbacks are
 * forwarded to an optional listener.
 */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.R;

public class CircleImageView extends ImageView {

  /**
   * Fill colour of the oval; the constructor and setBackgroundColor keep it equal to the
   * background paint's colour.
   */
  public int backgroundColor;
  public Animation.AnimationListener listener;
  /**
   * Shadow size in pixels, density × 3.5 truncated; for example, density 2 gives 7. It sets the
   * padding, the extra measured size and the gradient radius.
   */
  public int shadowRadius;

  public CircleImageView(Context context) {
    super(context);
    final float density = getContext().getResources().getDisplayMetrics().density;
    // For example, density 2 gives a y offset of 3; the x offset is always 0.
    final int shadowYOffset = (int) (density * 1.75f);
    final int shadowXOffset = (int) (density * 0.0f);
    shadowRadius = (int) (density * 3.5f);
    // Reads the spinner background colour from the theme, falling back to the fixed default; the
    // TypedArray is recycled once the value is read.
    TypedArray attr = getContext().obtainStyledAttributes(R.styleable.SwipeRefreshLayout);
    backgroundColor =
        attr.getColor(
            R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor,
            0xFFFAFAFA);
    attr.recycle();
    ShapeDrawable circle;
    // Must agree with onMeasure, which also branches on elevationSupported, or the view is sized
    // for a shadow it doesn't draw.
    if (elevationSupported()) {
      circle = new ShapeDrawable(new OvalShape());
      ViewCompat.setElevation(this, 4f * density);
    } else {
      circle = new ShapeDrawable(new OvalShadow(this, shadowRadius));
      // Draws this view through a software layer, which uses the same paint that gets the shadow
      // layer on the next line.
      setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
      circle
          .getPaint()
          .setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, 0x1E000000);
      final int padding = shadowRadius;
      // Insets the image by shadowRadius on every side, matching the 2 × shadowRadius that
      // onMeasure adds to each dimension.
      setPadding(padding, padding, padding, padding);
    }
    // Applies to both branches, so the oval always starts in backgroundColor.
    circle.getPaint().setColor(backgroundColor);
    ViewCompat.setBackground(this, circle);
  }

  /**
   * True on API 21 (Lollipop) or later; this choice decides which shadow path the view uses.
   */
  public final boolean elevationSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  /**
   * Null is allowed and turns off forwarding.
   */
  public void setAnimationListener(Animation.AnimationListener listener) {
    this.listener = listener;
  }

  @Override
  public void onAnimationEnd() {
    super.onAnimationEnd();
    if (listener != null) {
      listener.onAnimationEnd(getAnimation());
    }
  }

  @Override
  public void onAnimationStart() {
    super.onAnimationStart();
    if (listener != null) {
      listener.onAnimationStart(getAnimation());
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // 没有系统阴影时为自绘阴影留出空间
    if (!elevationSupported()) {
      // For example, 40×40 at density 2 (shadowRadius = 7) becomes 54×54.
      setMeasuredDimension(
          getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
    }
  }

  /**
   * Recolours the oval in place instead of replacing the background; if the background is not a
   * ShapeDrawable, the call changes nothing, including the field.
   */
  @Override
  public void setBackgroundColor(int color) {
    if (getBackground() instanceof ShapeDrawable) {
      ((ShapeDrawable) getBackground()).getPaint().setColor(color);
      backgroundColor = color;
    }
  }

  /**
   * Oval shape that first paints a radial-gradient shadow circle and then the filled circle inside
   * it, sizing both from the host view.
   */
  public static class OvalShadow extends OvalShape {

    public Paint shadowPaint;
    public CircleImageView circleImageView;
    public int shadowRadius;

    public OvalShadow(CircleImageView circleView, int shadowRadius) {
      super();
      this.circleImageView = circleView;
      this.shadowPaint = new Paint();
      this.shadowRadius = shadowRadius;
      // Builds a gradient from the rect as it stands; onResize rebuilds it once the drawable has
      // bounds.
      updateRadialGradient((int) rect().width());
    }

    /**
     * Centres the gradient at (width/2, width/2), so it assumes a square shape; for example, width
     * 54 gives centre (27, 27). Colours run from the centre out to shadowRadius, and CLAMP holds
     * the last colour beyond that.
     */
    public final void updateRadialGradient(int width) {
      // 固定到圆中心
      int x = width / 2;
      int y = x;
      shadowPaint.setShader(
          new RadialGradient(
              x,
              y,
              shadowRadius,
              new int[] {0x3D000000, 0},
              null,
              Shader.TileMode.CLAMP));
    }

    @Override
    public void onResize(float w, float h) {
      super.onResize(w, h);
      updateRadialGradient((int) w);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
      final int viewWidth = circleImageView.getWidth();
      final int viewHeight = circleImageView.getHeight();

      // Half the view width is both the centre x and the outer radius. For example, width 54 and
      // shadowRadius = 7 give an outer radius of 27 and an inner fill radius of 20.
      final float radius = viewWidth / 2;
      canvas.drawCircle(radius, viewHeight / 2, radius, shadowPaint);
      canvas.drawCircle(radius, viewHeight / 2, radius - shadowRadius, paint);
    }
  }
}

package d.a0.b;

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

import d.j.n.w;

/**
 * Circular view background. On API 21 and up it is a plain oval with elevation. Below that, a
 * software-drawn oval with a radial shadow, and the view grows by the shadow radius on every side.
 */
public class a_2 extends ImageView {

  public int c;
  public Animation.AnimationListener a;
  public int b;

  public a_2(Context context) {
    super(context);
    final float density = getContext().getResources().getDisplayMetrics().density;
    final int shadowYOffset = (int) (density * 1.75f);
    final int shadowXOffset = (int) (density * 0.0f);
    // Shadow radius of 3.5 dp, for example 7 px at density 2.
    b = (int) (density * 3.5f);
    TypedArray attr = getContext().obtainStyledAttributes(d.a0.a_2.SwipeRefreshLayout);
    c =
        attr.getColor(
            d.a0.a_2.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor,
            0xFFFAFAFA);
    attr.recycle();
    ShapeDrawable circle;
    if (a()) {
      circle = new ShapeDrawable(new OvalShape());
      w.s0(this, 4f * density);
    } else {
      circle = new ShapeDrawable(new a_3(this, b));
      // Without a software layer the paint's shadow layer is not rendered on these API levels.
      setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
      circle
          .getPaint()
          .setShadowLayer(b, shadowXOffset, shadowYOffset, 0x1E000000);
      final int padding = b;
      // Insets the content by the shadow radius so it sits inside the shadow ring.
      setPadding(padding, padding, padding, padding);
    }
    circle.getPaint().setColor(c);
    w.o0(this, circle);
  }

  public final boolean a() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  public void b(Animation.AnimationListener listener) {
    this.a = listener;
  }

  @Override
  public void onAnimationEnd() {
    super.onAnimationEnd();
    if (a != null) {
      a.onAnimationEnd(getAnimation());
    }
  }

  @Override
  public void onAnimationStart() {
    super.onAnimationStart();
    if (a != null) {
      a.onAnimationStart(getAnimation());
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // 没有系统阴影时为自绘阴影留出空间
    if (!a()) {
      // For example, 40×40 at density 2 (b = 7) becomes 54×54.
      setMeasuredDimension(
          getMeasuredWidth() + b * 2, getMeasuredHeight() + b * 2);
    }
  }

  @Override
  public void setBackgroundColor(int color) {
    // The colour is applied and remembered only when the background is the ShapeDrawable set in
    // the constructor. Otherwise the call does nothing.
    if (getBackground() instanceof ShapeDrawable) {
      ((ShapeDrawable) getBackground()).getPaint().setColor(color);
      c = color;
    }
  }

  public static class a_3 extends OvalShape {

    public Paint a;
    public a_2 c;
    public int b;

    public a_3(a_2 circleView, int shadowRadius) {
      super();
      this.c = circleView;
      this.a = new Paint();
      this.b = shadowRadius;
      // rect() is empty before the first onResize, so the first gradient starts at 0. onResize
      // rebuilds it at the real width.
      a((int) rect().width());
    }

    public final void a(int width) {
      // 固定到圆中心
      int x = width / 2;
      int y = x;
      a.setShader(
          new RadialGradient(
              x,
              y,
              b,
              new int[] {0x3D000000, 0},
              null,
              Shader.TileMode.CLAMP));
    }

    @Override
    public void onResize(float w, float h) {
      super.onResize(w, h);
      a((int) w);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
      final int viewWidth = c.getWidth();
      final int viewHeight = c.getHeight();

      // Half the view width is both the centre x and the outer radius. For example, width 54 and b
      // = 7 give an outer radius of 27 and an inner fill radius of 20.
      final float degree = viewWidth / 2;
      canvas.drawCircle(degree, viewHeight / 2, degree, a);
      canvas.drawCircle(degree, viewHeight / 2, degree - b, paint);
    }
  }
}

/*
 * Re-exports the generated attribute arrays and indices of two custom views, so the view code can
 * read their XML attributes.
 */
package app.beauty.core;

import com.obdalio.app.R;

/** The attributes of the beauty views. */
public final class StyleableIds {
    /**
     * This array is passed to obtainStyledAttributes. Each index constant after it, up to the next
     * array, is a position in the TypedArray that call returns.
     */
    public static final int[] MtDrawableTextView = R.styleable.MtDrawableTextView;
    public static final int MtDrawableTextView_dt_bottom_drawable = R.styleable.MtDrawableTextView_dt_bottom_drawable;
    public static final int MtDrawableTextView_dt_bottom_height = R.styleable.MtDrawableTextView_dt_bottom_height;
    public static final int MtDrawableTextView_dt_bottom_width = R.styleable.MtDrawableTextView_dt_bottom_width;
    public static final int MtDrawableTextView_dt_left_drawable = R.styleable.MtDrawableTextView_dt_left_drawable;
    public static final int MtDrawableTextView_dt_left_height = R.styleable.MtDrawableTextView_dt_left_height;
    public static final int MtDrawableTextView_dt_left_width = R.styleable.MtDrawableTextView_dt_left_width;
    public static final int MtDrawableTextView_dt_right_drawable = R.styleable.MtDrawableTextView_dt_right_drawable;
    public static final int MtDrawableTextView_dt_right_height = R.styleable.MtDrawableTextView_dt_right_height;
    public static final int MtDrawableTextView_dt_right_width = R.styleable.MtDrawableTextView_dt_right_width;
    public static final int MtDrawableTextView_dt_top_drawable = R.styleable.MtDrawableTextView_dt_top_drawable;
    public static final int MtDrawableTextView_dt_top_height = R.styleable.MtDrawableTextView_dt_top_height;
    public static final int MtDrawableTextView_dt_top_width = R.styleable.MtDrawableTextView_dt_top_width;
    /**
     * Pairs the same way: this array goes to obtainStyledAttributes, and the radius constant is an
     * index into its result.
     */
    public static final int[] MtRoundImageView = R.styleable.MtRoundImageView;
    public static final int MtRoundImageView_riv_radius = R.styleable.MtRoundImageView_riv_radius;
}

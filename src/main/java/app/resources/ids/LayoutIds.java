/*
 * Re-exports, under their own names, the layout resource ids used by the beauty panel and the
 * camera screen. Each constant is an id to inflate, not a view. Because every constant copies an R
 * value, a renamed or removed layout breaks compilation here, so this file has to change along
 * with the layouts.
 */
package app.resources.ids;

import com.obdalio.app.R;

/** The beauty panel's and camera's layouts. */
public final class LayoutIds {
    public static final int fragment_recyclerview = R.layout.fragment_recyclerview;
    public static final int fragment_sticker_recyclerview = R.layout.fragment_sticker_recyclerview;
    public static final int item_indicator_tab = R.layout.item_indicator_tab;
    public static final int item_mt_critical_point = R.layout.item_mt_critical_point;
    public static final int item_mt_cute = R.layout.item_mt_cute;
    public static final int item_mt_des = R.layout.item_mt_des;
    public static final int item_mt_filter = R.layout.item_mt_filter;
    public static final int item_mt_sticker = R.layout.item_mt_sticker;
    public static final int layout_beauty_panel = R.layout.layout_beauty_panel;
    public static final int layout_beauty_panel_custom = R.layout.layout_beauty_panel_custom;
    public static final int layout_cute = R.layout.layout_cute;
    public static final int layout_mt_bar = R.layout.layout_mt_bar;
    public static final int layout_mt_beauty = R.layout.layout_mt_beauty;
    public static final int layout_mt_beauty_custom = R.layout.layout_mt_beauty_custom;
    public static final int layout_mt_camera_activity = R.layout.layout_mt_camera_activity;
}

/*
 * Each constant is the R.layout id of the same name. A renamed or removed layout therefore breaks
 * compilation here first.
 */
package app.debug;

import com.obdalio.app.R;

/** The layouts of the debug screens. */
public final class LayoutIds {
    public static final int debug_layout_main = R.layout.debug_layout_main;
    public static final int debug_layout_main_for_navigation = R.layout.debug_layout_main_for_navigation;
    public static final int debug_frame_layout_common = R.layout.debug_frame_layout_common;
    public static final int debug_frame_layout_coin = R.layout.debug_frame_layout_coin;
    public static final int debug_frame_layout_diamond = R.layout.debug_frame_layout_diamond;
    public static final int debug_item_comon = R.layout.debug_item_comon;
    public static final int debug_item_custom = R.layout.debug_item_custom;
}

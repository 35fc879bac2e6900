/*
 * Re-exports the beauty panel's colour resource ids from R under the same names. These are ids,
 * not colour values, so they must be resolved, for example with ColorResUtils.getColor, before
 * use.
 */
package app.resources.ids;

import com.obdalio.app.R;

/** The beauty panel's colours. */
public final class ColorIds {
    public static final int bg_panel_80_transparent = R.color.bg_panel_80_transparent;
    public static final int bg_panel_content = R.color.bg_panel_content;
    public static final int bg_panel_tab = R.color.bg_panel_tab;
    public static final int bg_tab_cute = R.color.bg_tab_cute;
    public static final int bg_tab_cute_70_transparent = R.color.bg_tab_cute_70_transparent;
    public static final int mt_selected = R.color.mt_selected;
    public static final int mt_text = R.color.mt_text;
    public static final int mt_unselected = R.color.mt_unselected;
    public static final int mt_unselected_cute = R.color.mt_unselected_cute;
}

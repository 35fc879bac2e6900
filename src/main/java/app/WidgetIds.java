/*
 * Re-exports four generated view resource ids under the app package, so callers can use them
 * without the R class.
 */
package app;

import com.obdalio.app.R;

public final class WidgetIds {
    public static final int toolbar = R.id.toolbar;
    public static final int tv_toolbar_center_title = R.id.tv_toolbar_center_title;
    public static final int tv_toolbar_right = R.id.tv_toolbar_right;
    public static final int fl_base_content = R.id.fl_base_content;
}

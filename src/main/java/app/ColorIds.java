/*
 * Re-exports the generated colour resource id under the app package.
 */
package app;

import com.obdalio.app.R;

public final class ColorIds {
    public static final int app_color = R.color.app_color;
}

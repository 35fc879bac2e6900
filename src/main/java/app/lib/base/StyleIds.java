/*
 * Re-exports the Custom_Progress style id from the app's R.
 */
package app.lib.base;

import com.obdalio.app.R;

public final class StyleIds {
    public static final int Custom_Progress = R.style.Custom_Progress;
}

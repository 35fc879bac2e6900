/*
 * Re-exports the loading dialog layout id from the app's R.
 */
package app.lib.base;

import com.obdalio.app.R;

public final class LayoutIds {
    public static final int progress_loading_dialog = R.layout.progress_loading_dialog;
}

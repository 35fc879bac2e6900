/*
 * Re-exports the message and spinnerImageView view ids from R.
 */
package app.lib.base;

import com.obdalio.app.R;

public final class WidgetIds {
    public static final int message = R.id.message;
    public static final int spinnerImageView = R.id.spinnerImageView;
}

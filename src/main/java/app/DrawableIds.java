/*
 * Re-exports the generated drawable resource id under the app package.
 */
package app;

import com.obdalio.app.R;

public final class DrawableIds {
    public static final int ic_return = R.drawable.ic_return;
}

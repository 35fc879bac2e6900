/*
 * Re-exports the generated layout resource id under the app package.
 */
package app;

import com.obdalio.app.R;

public final class LayoutIds {
    public static final int activity_base = R.layout.activity_base;
}

package app.resources.ids;

import com.obdalio.app.R;

/** The beauty panel's animations. */
public final class AnimIds {
    /**
     * Re-exports the app's R animation id under the same name.
     */
    public static final int loading_animation = R.anim.loading_animation;
}

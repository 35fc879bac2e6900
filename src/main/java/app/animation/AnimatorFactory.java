/*
 * Declares a pair of hooks that build an entry animator and an exit animator for a view.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {

  Animator createInAnimator(View view);

  Animator createOutAnimator(View view);
}

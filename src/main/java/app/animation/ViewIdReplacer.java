/*
 * Moves constraint references from one id onto a frame. When the group is a ConstraintLayout, the
 * frame gets ViewIds.root_id and the layout params of each child that named oldId are rewritten to
 * that id in place.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ViewIdReplacer {


    /**
     * Gives the frame the id root_id and points child constraints that referred to oldId at it
     * instead. Views that are not ConstraintLayout are left unchanged.
     */
    public static void replaceChildIds(ViewGroup view, FrameLayout frame, int oldId) {

        // Any other ViewGroup is left as it is, and the frame also keeps its current id.
        if (view instanceof ConstraintLayout) {
            int rootId = ViewIds.root_id;


            frame.setId(rootId);
            ConstraintLayout layout = (ConstraintLayout) view;
            int count = layout.getChildCount();
            for (int index = 0; index < count; index++) {
                View child = layout.getChildAt(index);

                // The cast assumes that every child carries ConstraintLayout.LayoutParams; a child
                // with other params would throw ClassCastException.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) child.getLayoutParams();

                // A match on circleConstraint skips all other fields. In each else-if pair only the
                // first matching field is replaced.
                if (layoutParams.circleConstraint == oldId) {
                    layoutParams.circleConstraint = rootId;
                } else {
                    // For example, a child with both leftToLeft and leftToRight equal to oldId
                    // ends with leftToLeft on the root id and leftToRight still on oldId.
                    if (layoutParams.leftToLeft == oldId) {
                        layoutParams.leftToLeft = rootId;
                    } else if (layoutParams.leftToRight == oldId) {
                        layoutParams.leftToRight = rootId;
                    }
                    if (layoutParams.rightToLeft == oldId) {
                        layoutParams.rightToLeft = rootId;
                    } else if (layoutParams.rightToRight == oldId) {
                        layoutParams.rightToRight = rootId;
                    }
                    if (layoutParams.topToTop == oldId) {
                        layoutParams.topToTop = rootId;
                    } else if (layoutParams.topToBottom == oldId) {
                        layoutParams.topToBottom = rootId;
                    }

                    if (layoutParams.bottomToTop == oldId) {
                        layoutParams.bottomToTop = rootId;
                    } else if (layoutParams.bottomToBottom == oldId) {
                        layoutParams.bottomToBottom = rootId;

                    }

                    // Baseline has a single field, so it is checked on its own without a paired
                    // alternative.
                    if (layoutParams.baselineToBaseline == oldId) {
                        layoutParams.baselineToBaseline = rootId;
                    }
                }

            }

        }
    }
}

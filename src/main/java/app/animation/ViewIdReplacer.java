package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ViewIdReplacer {


    /**
     * Gives frameLayout1 the id root_id and points child constraints that referred to id i at it
     * instead. Views that are not ConstraintLayout are left unchanged.
     */
    public static void replaceChildIds(ViewGroup view, FrameLayout frameLayout1, int i) {

        if (view instanceof ConstraintLayout) {
            int id2 = ViewIds.root_id;


            frameLayout1.setId(id2);
            ConstraintLayout layout = (ConstraintLayout) view;
            int count = layout.getChildCount();
            for (int i1 = 0; i1 < count; i1++) {
                View child2 = layout.getChildAt(i1);

                // Every child must have ConstraintLayout.LayoutParams, or this cast throws.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) child2.getLayoutParams();

                // A match on m skips all other fields. In each else-if pair only the first
                // matching field is replaced.
                if (layoutParams.m == i) {
                    layoutParams.m = id2;
                } else {
                    if (layoutParams.d_4 == i) {
                        layoutParams.d_4 = id2;
                    } else if (layoutParams.e == i) {
                        layoutParams.e = id2;
                    }
                    if (layoutParams.f == i) {
                        layoutParams.f = id2;
                    } else if (layoutParams.g == i) {
                        layoutParams.g = id2;
                    }
                    if (layoutParams.h == i) {
                        layoutParams.h = id2;
                    } else if (layoutParams.i == i) {
                        layoutParams.i = id2;
                    }

                    if (layoutParams.j == i) {
                        layoutParams.j = id2;
                    } else if (layoutParams.k == i) {
                        layoutParams.k = id2;

                    }

                    if (layoutParams.l == i) {
                        layoutParams.l = id2;
                    }
                }

            }

        }
    }
}

package face.auth.util;

import java.util.ArrayList;

import liveness.type.Motion;

/**
 * The motions a liveness check asks for, and where each shows in the screen's list.
 */
public class MotionUtil {
    public static ArrayList<Motion> defaultMotions() {
        ArrayList<Motion> motions = new ArrayList<>();
        motions.add(Motion.BLINK);
        motions.add(Motion.OPEN_MOUTH);
        motions.add(Motion.NOD_HEAD);
        motions.add(Motion.SHAKE_HEAD);
        return motions;
    }

    public static ArrayList<Motion> fromIds(int[] ids) {
        ArrayList<Motion> motions = new ArrayList<>();
        for (int id : ids) {
            for (Motion motion : Motion.values()) {
                // NO_POSE is never added, even if its id is passed. A duplicate id adds its motion
                // twice.
                if (motion.getValue() == id && motion != Motion.NO_POSE) {
                    motions.add(motion);
                }
            }
        }
        // An empty list, or one with no known ids, falls back to all four default motions.
        return motions.isEmpty() ? defaultMotions() : motions;
    }

    /** A motion's place in the default order; any other code, such as an error, is -1. */
    public static int positionOf(int value) {
        ArrayList<Motion> motions = defaultMotions();
        for (int i = 0; i < motions.size(); i++) {
            if (motions.get(i).getValue() == value) {
                return i;
            }
        }
        return -1;
    }
}

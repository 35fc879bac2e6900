package app.util;

import face.auth.util.MotionUtil;

/**
 * The place in the screen's motion list that a motion code, or the all-done code 5001, stands
 * for.
 */
public class CodeMapper {
    public static int map(int code) {
        // All-done maps to the list size, one past the last motion's place.
        return code == 5001 ? MotionUtil.defaultMotions().size() : MotionUtil.positionOf(code);
    }
}

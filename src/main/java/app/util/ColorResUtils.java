package app.util;

/**
 * A colour resource's value.
 */
public class ColorResUtils {
    /**
     * Takes a colour resource id, not a colour value, and returns the resolved colour int.
     */
    public static int getColor(int colorRes) {
        return com.blankj.utilcode.util.ColorUtils.getColor(colorRes);
    }
}

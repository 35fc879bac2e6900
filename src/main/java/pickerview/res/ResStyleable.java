/*
 * Maps wheel view styleable attributes to their positions in the pickerview attribute array.
 */
package pickerview.res;

public final class ResStyleable {
    /**
     * Each constant indexes one entry of the pickerview array below, so the order of the constants
     * and the order of the array must stay in step.
     */
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
    /**
     * Attribute ids in index order; the values read with this array are addressed by the constants
     * above.
     */
    public static final int[] pickerview = new int[]{
            2130969785,
            2130969786,
            2130969787,
            2130969788,
            2130969789,
            2130969790,
            2130969791
    };
}

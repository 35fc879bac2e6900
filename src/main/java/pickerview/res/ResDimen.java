/*
 * Holds dimension resource ids for picker text sizes and for top bar height and padding, as fixed
 * integers.
 */
package pickerview.res;

public final class ResDimen {
    public static final int pickerview_textsize = 2131165599;
    public static final int pickerview_topbar_btn_textsize = 2131165600;
    public static final int pickerview_topbar_height = 2131165601;
    public static final int pickerview_topbar_padding = 2131165602;
    public static final int pickerview_topbar_title_textsize = 2131165603;
}

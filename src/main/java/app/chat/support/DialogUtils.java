package app.chat.support;

/**
 * Dialogs take four fifths of the screen's width.
 */
public class DialogUtils {
    public static int getDialogWidth() {
        // Multiplying before dividing keeps integer precision: a width of 1080 gives 1080 * 4 / 5
        // = 864.
        return ScreenUtils.getScreenWidth() * 4 / 5;
    }
}

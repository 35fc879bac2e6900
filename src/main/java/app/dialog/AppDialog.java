package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing one layout, whose views can be looked up as soon as it is built, placed at the
 * given gravity and as wide as the screen allows.
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context, int layout, int style, int gravity) {
        super(context, style);
        // The content is set in the constructor, so findViewById works as soon as the dialog
        // exists.
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Full window width, with height following the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}

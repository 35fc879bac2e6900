/*
 * Builds an EasyAlertDialog with both buttons wired to a DialogCallback and returns it unshown,
 * leaving the call to show with the caller.
 */
package app.chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

public class EasyDialogs {

    public static EasyAlertDialog createDialog(Context context, CharSequence title,
                                               CharSequence message,
                                               CharSequence positiveText,
                                               CharSequence negativeText,
                                               final boolean autoDismiss,
                                               final DialogCallback callback) {

        final EasyAlertDialog dialog = new EasyAlertDialog(context);
        // Each listener dismisses first and then calls the callback, so callback must be non-null
        // whenever a button can be clicked.
        View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onPositive();
            }
        };
        View.OnClickListener negativeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onNegative();
            }
        };
        // An empty title or message hides its view rather than showing blank text.
        if (TextUtils.isEmpty(title)) {
            dialog.setTitleVisible(false);
        } else {
            dialog.setTitle(title);
        }
        if (TextUtils.isEmpty(message)) {
            dialog.setMessageVisible(false);
        } else {
            dialog.setMessage(message);
        }
        // Both buttons are always enabled; a null or empty text falls back to the ok or cancel
        // string.
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.setNegativeButton(negativeText, negativeListener);
        // autoDismiss only governs cancelling through setCancelable, such as by the back key;
        // button clicks dismiss either way.
        dialog.setCancelable(autoDismiss);
        return dialog;
    }


    public interface DialogCallback {
        void onPositive();
        void onNegative();
    }
}

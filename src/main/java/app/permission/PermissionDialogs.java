/*
 * Builds two non-cancelable alert dialogs on the current top activity for the permission flow. One
 * asks whether to request again after a rationale. The other says a permission is permanently
 * denied and offers the app settings screen.
 */
package app.permission;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.obdalio.app.R;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 权限相关对话框
 */
public class PermissionDialogs {


    public static void showForeverDeniedDialog(final PermissionRequester.PermissionDeniedCallback callback) {
        Activity topActivity = ActivityUtils.getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(R.string.permission_denied_forever_message);
        // OK only opens the system app details settings; the callback is not notified on this
        // path.
        builder.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
            PermissionUtils.launchAppDetailsSettings();
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
            if (callback != null) {
                callback.onForeverDenied();
            }
        });
        // With back and outside taps disabled, the user must choose one of the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }


    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        Activity topActivity = ActivityUtils.getTopActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(topActivity);
        builder.setTitle(android.R.string.dialog_alert_title);
        builder.setMessage(R.string.permission_rationale_message);
        builder.setPositiveButton(android.R.string.ok, (dialog1, which) -> {
            request.again(true);
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog1, which) -> {
            request.again(false);
        });
        // Non-cancelable, so the request is always answered with again(true) or again(false)
        // through one of the buttons.
        builder.setCancelable(false);
        builder.create().show();
    }
}

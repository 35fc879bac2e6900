package app.permission;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.obdalio.app.R;

import d.b.k.c_2;

import g.g.a.b.a_2;

/**
 * 权限相关对话框
 */
public class PermissionDialogs {


    public static void showForeverDeniedDialog(final PermissionRequester.PermissionDeniedCallback callback) {
        Activity topActivity = a_2.e();
        c_2.a_2 builder = new c_2.a_2(topActivity);
        builder.p(android.R.string.dialog_alert_title);
        builder.g(R.string.permission_denied_forever_message);
        builder.m(android.R.string.ok, (dialog1, which) -> {
            // OK only opens the settings screen. Only Cancel reports onForeverDenied.
            PermissionUtils.v();
        });
        builder.i(android.R.string.cancel, (dialog1, which) -> {
            // callback may be null, because requestPermissionsSimple passes null.
            if (callback != null) {
                callback.onForeverDenied();
            }
        });
        builder.d(false);
        builder.a().show();
    }


    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest request) {
        Activity topActivity = a_2.e();
        c_2.a_2 builder = new c_2.a_2(topActivity);
        builder.p(android.R.string.dialog_alert_title);
        builder.g(R.string.permission_rationale_message);
        builder.m(android.R.string.ok, (dialog1, which) -> {
            // Both buttons must call again. Otherwise the pending request never reaches its
            // callback.
            request.again(true);
        });
        builder.i(android.R.string.cancel, (dialog1, which) -> {
            request.again(false);
        });
        builder.d(false);
        builder.a().show();
    }
}

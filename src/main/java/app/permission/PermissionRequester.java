/*
 * Wraps the PermissionUtils request flow for permission groups. A rationale step shows a dialog
 * that decides whether to ask again, and the final result goes to one of three caller callbacks. A
 * grant calls onGranted. A denial that includes any permanently denied permission shows the
 * settings dialog, which is the only route to the forever callback; other denials call onDenied.
 * Convenience methods fix the groups and may leave out the forever callback.
 */
package app.permission;

import android.annotation.SuppressLint;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class PermissionRequester {



    /**
     * 请求权限
     */
    @SuppressLint("WrongConstant")
    public static void requestPermissions(final GrantedCallback granted,
                                          final PermissionGrantedCallback denied,
                                          final PermissionDeniedCallback forever,
                                          String... groups) {

        // granted and denied are invoked without null checks, so callers must pass both; forever
        // may be null because the dialog checks it.
        PermissionUtils utils = PermissionUtils.permission(groups);
        utils.rationale((activity, request) -> PermissionDialogs.showRationaleDialog(request));
        utils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions) {
                LogUtils.d(grantedPermissions);
                granted.onGranted();
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> deniedPermissions) {
                LogUtils.d(deniedForever, deniedPermissions);
                // Even one permanently denied permission takes this branch; for example, camera
                // denied once and storage denied forever shows the settings dialog and skips
                // denied.onDenied.
                if (!deniedForever.isEmpty()) {
                    PermissionDialogs.showForeverDeniedDialog(forever);
                } else {
                    denied.onDenied();
                }
            }
        });
        utils.request();
    }


    public static void requestPermissionsSimple(final GrantedCallback granted,
                                                final PermissionGrantedCallback denied,
                                                String... groups) {

        // With a null forever callback, cancelling the settings dialog ends the flow without
        // notifying the caller.
        requestPermissions(granted, denied, null, groups);
    }

    /**
     * 请求手机、定位、存储权限
     */
    public static void requestPhoneLocationStorage(GrantedCallback granted,
                                                   PermissionGrantedCallback denied,
                                                   PermissionDeniedCallback forever) {

        requestPermissions(granted, denied, forever, PermissionConstants.PHONE,
                PermissionConstants.LOCATION, PermissionConstants.STORAGE);
    }

    public static void requestStorage(GrantedCallback granted,
                                      PermissionGrantedCallback denied) {
        requestPermissionsSimple(granted, denied, PermissionConstants.STORAGE);
    }

    public static void requestStorageAndCamera(GrantedCallback granted,
                                               PermissionGrantedCallback denied) {
        requestPermissionsSimple(granted, denied, PermissionConstants.STORAGE, PermissionConstants.CAMERA);
    }

    /**
     * 权限回调3个,已同意,被拒绝(继续),被拒绝(不再提醒)
     */
    public interface PermissionDeniedCallback {
        void onForeverDenied();
    }

    public interface PermissionGrantedCallback {
        void onDenied();
    }

    public interface GrantedCallback {
        void onGranted();
    }
}

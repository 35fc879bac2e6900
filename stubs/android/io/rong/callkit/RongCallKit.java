// Stand-in for RongCloud CallKit (not served, and a call engine): no audio or video is sent; the
// call screen is a dialog that shows whom is being called and hangs up. A video call does what the
// app's call screen did with the beauty camera: it starts the beauty SDK, shows the beauty panel
// over the screen and hands the local camera's frame to the app's frame listener.
package io.rong.callkit;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.zenrovo.sdk.egl.MtGLUtils;

import app.beauty.panel.ClassBeautyPanel;
import app.camera.CallCameraHelper;
import io.rong.calllib.CallVideoFrame;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;

public class RongCallKit {
    public static void startSingleCall(Context context, String targetId, RongCallCommon.CallMediaType mediaType) {
        boolean video = mediaType == RongCallCommon.CallMediaType.VIDEO;
        ClassBeautyPanel panel = null;
        if (video && context instanceof FragmentActivity) {
            CallCameraHelper.initSdk(context);
            panel = CallCameraHelper.createPreviewView((FragmentActivity) context);
            CallCameraHelper.registerFrameListener();
            // Only this single frame reaches the listener here, while a real call hands it every
            // captured frame.
            RongCallClient.getInstance().onCaptureFrame(new CallVideoFrame(1280, 720, 270, MtGLUtils.getExternalOESTextureID()));
        }
        ClassBeautyPanel shown = panel;
        new AlertDialog.Builder(context)
                .setTitle(video ? "视频通话" : "语音通话")
                .setMessage("正在呼叫 " + targetId + " …")
                .setNegativeButton("挂断", (dialog, which) -> {
                    if (shown != null) {
                        CallCameraHelper.release();
                        ((ViewGroup) shown.getParent()).removeView(shown);
                    }
                })
                .show();
    }
}

// Stand-in for RongCloud CallKit (not served, and a call engine): no audio or video is sent; the
// call screen is a dialog that shows whom is being called and hangs up.
package io.rong.callkit;

import android.app.AlertDialog;
import android.content.Context;

import io.rong.calllib.RongCallCommon;

public class RongCallKit {
    public static void startSingleCall(Context context, String targetId, RongCallCommon.CallMediaType mediaType) {
        new AlertDialog.Builder(context)
                .setTitle(mediaType == RongCallCommon.CallMediaType.VIDEO ? "视频通话" : "语音通话")
                .setMessage("正在呼叫 " + targetId + " …")
                .setNegativeButton("挂断", null)
                .show();
    }
}

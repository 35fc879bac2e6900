/*
 * Replays HttpResponseHandler messages on its looper, calling the callback method that matches
 * msg.what. Codes outside 0 to 4 are ignored.
 */
package face.auth.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import face.auth.util.LogUtil;

public class ResponseMessageHandler extends Handler {

    public HttpResponseHandler callback;

    public ResponseMessageHandler(Looper looper, HttpResponseHandler callback) {
        super(looper);
        this.callback = callback;
    }

    // 消息类型：0 响应信息，1 开始，2 结束，3 成功，4 失败
    @Override
    public void handleMessage(Message msg) {
        // obj must be a byte[] for 3, a String for 4 and a ResponseInfo for 0, or the cast throws
        // ClassCastException.
        switch (msg.what) {
            case 1:
                callback.onStart();
                break;
            case 3:
                callback.onSuccess((byte[]) msg.obj);
                break;
            case 4:
                LogUtil.log("http", "onFailure: "+(String) msg.obj);
                callback.onFailure((String) msg.obj);
                break;
            case 2:
                callback.onFinish();
                break;
            case 0:
                callback.onResponseInfo((ResponseInfo) msg.obj);
                break;
        }
    }
}

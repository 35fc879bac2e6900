/*
 * Base class for response callbacks. handleResponse runs on the request thread, reads the
 * connection and posts messages that ResponseMessageHandler replays on the main thread. A 2xx
 * reply yields messages 0, 3 and then 2. Any other status or a read error yields 4 and then 2.
 * handleResponse never sends message 1, so onStart is not called from this path.
 */
package face.auth.net;

import android.os.Looper;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class HttpResponseHandler {

    /**
     * Bound to the main looper when the handler is built, so every callback runs on the main
     * thread, whichever thread created the handler.
     */
    public ResponseMessageHandler handler = new ResponseMessageHandler(Looper.getMainLooper(), this);

    // 以下为可选实现，不需要每次都复写。
    public void onStart() {
    }

    public void onResponseInfo(ResponseInfo info) {
    }

    public abstract void onFailure(String errorInfo);

    public abstract void onSuccess(byte[] response);

    public void onFinish() {
    }

    // 消息类型：0 响应信息，2 结束，3 成功，4 失败
    public void handleResponse(HttpURLConnection urlConnection) {
        try {
            int code = urlConnection.getResponseCode();
            if (code >= 200 && code < 300) {
                String type = urlConnection.getContentType();
                // getContentLength is -1 when the length is unknown.
                int len = urlConnection.getContentLength();
                ResponseInfo info = new ResponseInfo(type, len);
                handler.sendMessage(Message.obtain(handler, 0, info));
                InputStream is = new BufferedInputStream(urlConnection.getInputStream());
                byte[] response = readStream(is);
                handler.sendMessage(Message.obtain(handler, 3, response));
            } else {
                handler.sendMessage(Message.obtain(handler, 4, "Bad Response Code：" + code));
            }
        } catch (IOException e) {
            handler.sendMessage(Message.obtain(handler, 4, e.toString()));
        } finally {
            urlConnection.disconnect();
            handler.sendMessage(Message.obtain(handler, 2));
        }
    }

    /**
     * Reads at most 2048 bytes per call until end of stream, so a 5000-byte body takes at least
     * three reads. It does not close is.
     */
    public byte[] readStream(InputStream is) throws IOException {
        byte[] b = new byte[2048];
        int len = 0;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while ((len = is.read(b, 0, b.length)) != -1) {
            baos.write(b, 0, len);
        }
        baos.flush();
        baos.close();
        byte[] resultBytes = baos.toByteArray();
        return resultBytes;
    }
}

/*
 * Decodes a successful body to text using the given charset, UTF-8 by default, and passes it to
 * onText. An unknown charset name sends the error to onFailure instead.
 */
package face.auth.net;

import face.auth.util.LogUtil;

import java.io.UnsupportedEncodingException;

public abstract class TextResponseHandler extends HttpResponseHandler {

    public String charset = null;

    public TextResponseHandler() {
        this("utf-8");
    }

    public TextResponseHandler(String charset) {
        this.charset = charset;
    }

    public abstract void onText(String responseText);

    @Override
    public void onSuccess(byte[] response) {
        try {
            // Runs on the main thread, because ResponseMessageHandler calls it.
            String responseStr = new String(response, charset);
            LogUtil.log("http", "onSuccess: "+responseStr);
            onText(responseStr);
        } catch (UnsupportedEncodingException e) {
            LogUtil.log("http", "onFailure: "+e.toString());
            onFailure(e.toString());
        }
    }
}

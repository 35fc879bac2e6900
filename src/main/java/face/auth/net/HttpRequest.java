/*
 * Sends one form-encoded HTTP or HTTPS request to a fixed url and passes the connection to an
 * HttpResponseHandler. request picks the path from the url prefix. Both paths set the timeouts and
 * headers, write a POST body, and then hand off to handleResponse, which posts result messages to
 * the main thread. Connection errors are reported as message 4 through the handler's Handler, and
 * the connection is disconnected in a finally block.
 */
package face.auth.net;

import android.os.Message;

import face.auth.util.LogUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpRequest {

    /**
     * Applied as request properties on every connection. It starts empty and is separate from the
     * params map, which becomes the request body.
     */
    public String url = null;
    public Map<String, String> headers = null;
    /**
     * Timeouts in milliseconds: 15 seconds for connecting and 15 seconds for each read.
     */
    public int connectTimeout = 15000;
    public int readTimeout = 15000;

    public HttpRequest(String url) {
        this.url = url;
        this.headers = new HashMap<>();
    }

    // 使用系统默认的证书与主机名校验
    public static void applyDefaultTls(HttpsURLConnection connection) {
        // Passing null key and trust managers makes the context use the platform defaults. Any
        // exception is ignored, and the connection then keeps its own existing socket factory.
        try {
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
        }
    }

    /**
     * Headers and the TLS factory are set before getOutputStream or handleResponse opens the
     * connection, because an HttpsURLConnection rejects these changes once connected. Only
     * IOException is caught here. It sends failure message 4 but no finish message 2, so onFinish
     * runs only when handleResponse ran.
     */
    public void doHttpsRequest(HttpMethod method, Map<String, String> params, HttpResponseHandler handler) {
        HttpsURLConnection urlConnection = null;
        try {
            URL urlPath = new URL(url);
            urlConnection = (HttpsURLConnection) urlPath.openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            applyHeadersSecure(urlConnection);
            applyDefaultTls(urlConnection);//证书相关
            LogUtil.log("http", "url: "+url);
            // GET sends no params; the map is ignored on this path.
            if (method == HttpMethod.GET) {
                urlConnection.setRequestMethod("GET");
            } else {
                urlConnection.setRequestMethod("POST");
                // Example: params {a=1, b=x y} encode to a=1&b=x+y in map iteration order. That is
                // 9 bytes, so Content-Length is 9.
                byte[] data = encodeParams(params);
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setRequestProperty("Content-Length", Integer.toString(data.length));
                OutputStream os = urlConnection.getOutputStream();
                os.write(data);
                os.flush();
                os.close();
            }

            handler.handleResponse(urlConnection);
        } catch (IOException e) {
            LogUtil.log("https", "url: "+url+" IOException: "+e.toString());
            handler.handler.sendMessage(Message.obtain(handler.handler, 4, e.toString()));
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * The prefix test is case-sensitive. A null url goes to doHttpRequest, where new URL(null)
     * throws and the error becomes failure message 4.
     */
    public void request(HttpMethod method, Map<String, String> params, HttpResponseHandler handler) {
        if(url!=null&&url.startsWith("https")){
            doHttpsRequest(method, params, handler);
        }else{
            doHttpRequest(method, params, handler);
        }
    }

    /**
     * Same flow as doHttpsRequest without the TLS step, but it catches every Exception, so runtime
     * errors also become message 4.
     */
    public void doHttpRequest(HttpMethod method, Map<String, String> params, HttpResponseHandler handler) {
        HttpURLConnection urlConnection = null;
        try {
            URL urlPath = new URL(url);
            urlConnection = (HttpURLConnection) urlPath.openConnection();
            urlConnection.setConnectTimeout(connectTimeout);
            urlConnection.setReadTimeout(readTimeout);
            applyHeaders(urlConnection);
            LogUtil.log("http", "url: "+url);
            if (method == HttpMethod.GET) {
                urlConnection.setRequestMethod("GET");
            } else {
                urlConnection.setRequestMethod("POST");
                byte[] data = encodeParams(params);
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setRequestProperty("Content-Length", Integer.toString(data.length));
                OutputStream os = urlConnection.getOutputStream();
                os.write(data);
                os.flush();
                os.close();
            }
            handler.handleResponse(urlConnection);
        } catch (Exception e) {
            LogUtil.log("http", "url: "+url+" IOException: "+e.toString());
            handler.handler.sendMessage(Message.obtain(handler.handler, 4, e.toString()));
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void applyHeaders(HttpURLConnection urlConnection) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }
    public final HttpsURLConnection applyHeadersSecure(HttpsURLConnection urlConnection) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return urlConnection;
    }
    /**
     * Keys and values are URL-encoded as UTF-8 and joined as key=value pairs separated by &, with
     * the trailing & trimmed. A null value becomes the literal text null, and a null or empty map
     * gives an empty body.
     */
    public final byte[] encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null) {
            LogUtil.log("http", "params: is null");
            return new byte[0];
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));
            sb.append("=");
            String value = entry.getValue() == null ? "null" : URLEncoder.encode(entry.getValue(), "utf-8");
            sb.append(value);
            sb.append("&");
        }
        String paramsString = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
        LogUtil.log("http", "params: "+paramsString);
        return paramsString.getBytes("utf-8");
    }
}

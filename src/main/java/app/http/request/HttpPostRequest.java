/*
 * Sends the accumulated JSON body as a POST and passes the converted envelope to the callback.
 */
package app.http.request;

import app.http.config.HttpConfig;
import io.reactivex.Observable;
import lib.http.callback.BaseCallback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is the request's JSON object.
 */
public class HttpPostRequest extends HttpRequest<HttpPostRequest> {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public HttpPostRequest(HttpConfig config, String url, Object tag) {
        super(config, url, tag);
    }

    public <T> void execute(BaseCallback<T> callback) {
        // The body is captured at this point, so params added after execute are not sent.
        Request request = newRequest().post(RequestBody.create(JSON, body.toString())).build();
        // Nothing blocks here, because the callable runs on the io scheduler. config.converter
        // must be set by then, or the call fails into onError.
        deliver(Observable.fromCallable(() -> config.converter.<T>convert(send(request).body().string(), callback.getDataType())), callback);
    }

    public <T> void enqueue(BaseCallback<T> callback) {
        execute(callback);
    }
}

/*
 * Holds one request's target, tag and JSON body for its subclasses. A subclass builds the OkHttp
 * call from newRequest, runs it with send and passes the result stream to deliver. Every parameter
 * and body setter goes through merge and returns this for chaining. send takes the client and the
 * retry policy from the shared HttpConfig, and deliver adds the schedulers and the optional
 * lifecycle binding.
 */
package app.http.request;

import com.elderix.libbase.http.model.ApiResult;
import com.elderix.libbase.http.model.IApiResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.IOException;
import java.util.Map;

import app.http.codec.ParamEncoder;
import app.http.config.HttpConfig;
import app.http.util.HttpLog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.http.callback.BaseCallback;
import lib.http.exception.HttpError;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request to the backend. Every parameter and body setter folds its values into one JSON
 * object; the request runs on a background thread and its result reaches the callback on the
 * main thread, unless the bound lifecycle has ended by then.
 */
public abstract class HttpRequest<R extends HttpRequest<R>> {
    public final HttpConfig config;
    public final String url;
    public final Object tag;
    public final JsonObject body = new JsonObject();
    /**
     * Null until bindLifecycle or compose sets it; deliver then applies it to the result stream.
     */
    public LifecycleTransformer transformer;

    protected HttpRequest(HttpConfig config, String url, Object tag) {
        this.config = config;
        this.url = url;
        this.tag = tag;
    }

    public R params(Map<String, ?> params) {
        // Gson turns the map into a tree. A null map becomes JsonNull and adds nothing.
        return merge(ParamEncoder.get().toJsonTree(params));
    }

    public R params(String json) {
        // Malformed JSON throws JsonSyntaxException here. Valid JSON that is not an object is
        // ignored by merge.
        return merge(JsonParser.parseString(json));
    }

    public R setParams(Map<String, ?> params) {
        return params(params);
    }

    public R setParams(String json) {
        return params(json);
    }

    public R addParams(Map<String, ?> params) {
        return params(params);
    }

    public R body(String json) {
        return params(json);
    }

    public R setBody(String json) {
        return params(json);
    }

    public R jsonBody(String json) {
        return params(json);
    }

    public R setJsonBody(String json) {
        return params(json);
    }

    public R upJson(String json) {
        return params(json);
    }

    public R bindLifecycle(LifecycleTransformer transformer) {
        this.transformer = transformer;
        return (R) this;
    }

    public R compose(LifecycleTransformer transformer) {
        return bindLifecycle(transformer);
    }

    private R merge(JsonElement values) {
        // Keys already present are replaced. For example, a=1 followed by the JSON {"a":2,"b":3}
        // leaves {"a":2,"b":3}.
        if (values != null && values.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : values.getAsJsonObject().entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    protected Request.Builder newRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        // header() replaces any earlier value of the same name, so each global header appears
        // once.
        for (Map.Entry<String, String> header : config.headers.getHeadersMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * Runs the call, sending it again while the retry policy allows, and returns a successful
     * response with its body read into memory.
     */
    protected Response send(Request request) throws IOException {
        for (int attempt = 0; ; attempt++) {
            // try-with-resources closes every response, including one that fails with a status
            // error.
            try (Response response = config.getClient().newCall(request).execute()) {
                HttpLog.log(request.method() + " " + request.url() + " -> " + response.code());
                if (!response.isSuccessful()) {
                    // Thrown inside the try so that the catch below rethrows it unchanged; a
                    // non-2xx status is never retried.
                    throw new HttpError(String.valueOf(response.code()), response.message());
                }
                ResponseBody body = response.body();
                // The body is copied into memory before the original response is closed, so the
                // caller can still read the returned response.
                return response.newBuilder().body(ResponseBody.create(body.contentType(), body.string())).build();
            } catch (HttpError error) {
                throw error;
            } catch (IOException error) {
                // attempt counts from 0. With a policy that allows only attempt 0, a failing call
                // is sent twice and the second error is thrown.
                if (!config.shouldRetry(error, attempt)) {
                    throw error;
                }
            }
        }
    }

    protected <T> void deliver(Observable<ApiResult<T>> results, BaseCallback<T> callback) {
        Observable<ApiResult<T>> observable = results.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        // onStart runs on the calling thread, before subscribing and ahead of any result.
        callback.onStart();
        observable.subscribe(result -> callback.onSuccess((IApiResult<T>) result),
                error -> {
                    callback.onError(HttpError.of(error));
                    callback.onComplete();
                },
                callback::onComplete);
    }
}

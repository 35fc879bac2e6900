/*
 * Builds a form from the inherited JSON body and the named files, then sends it through the shared
 * send with its retry policy. The callback gets the raw response and body text, not a converted
 * envelope. Unlike deliver, this path never switches to the main thread.
 */
package app.http.request;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.config.HttpConfig;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import lib.http.callback.ResponseCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A multipart/form-data upload: the parameters go as text parts beside the files. The raw
 * response reaches the callback on a background thread once start() or upload() sends it.
 */
public class MultipartRequest extends HttpRequest<MultipartRequest> {
    /**
     * The LinkedHashMap keeps file parts in addFile order. Adding the same name again replaces the
     * earlier file.
     */
    public final Map<String, File> files = new LinkedHashMap<>();
    public ResponseCallback callback;

    public MultipartRequest(HttpConfig config, String url, Object tag) {
        super(config, url, tag);
    }

    public MultipartRequest uploadType(UploadType type) {
        return this;
    }

    public MultipartRequest addFile(String name, File file) {
        files.put(name, file);
        return this;
    }

    public MultipartRequest formParams(Map<String, ?> params) {
        return params(params);
    }

    public MultipartRequest setCallback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    public MultipartRequest rawCallback(ResponseCallback callback) {
        return setCallback(callback);
    }

    public void start() {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement value = entry.getValue();
            // Primitives go as their plain text and anything else as JSON. For example, id 7 gives
            // "7", tags [1,2] gives "[1,2]", and a null value gives "null".
            form.addFormDataPart(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            // The file parts follow the text parts, each with its own file name and a generic
            // binary type.
            form.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file.getValue()));
        }
        // The form is built when start runs, so files and params added later are not sent.
        Request request = newRequest().post(form.build()).build();
        // A callback must be set before start, because both outcomes call it.
        Observable<Response> upload = Observable.fromCallable(() -> send(request)).subscribeOn(Schedulers.io());
        if (transformer != null) {
            upload = upload.compose(transformer);
        }
        // A failed upload reaches the callback with no response and an empty body.
        upload.subscribe(response -> callback.onResponse(request, response, response.body().string()),
                error -> callback.onResponse(request, null, ""));
    }

    public void upload() {
        start();
    }

    public enum UploadType {
        PART
    }
}

package lib.http.callback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the raw response of a request.
 */
public interface ResponseCallback {
    /**
     * body is the response text, handed over alongside the response itself.
     */
    void onResponse(Request request, Response response, String body);
}

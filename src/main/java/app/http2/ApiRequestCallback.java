/*
 * Forwards each onResponse call from the HTTP library unchanged to the abstract handleResponse,
 * where subclasses process the raw request, response and body text.
 */
package app.http2;

import okhttp3.Request;
import okhttp3.Response;

import lib.http.callback.ResponseCallback;

public abstract class ApiRequestCallback implements ResponseCallback {

    @Override
    public void onResponse(Request request, Response response, String body) {
        handleResponse(request, response, body);
    }

    public abstract void handleResponse(Request request, Response response, String body);
}

package app.http2;

import k.a0;
import k.c0;

import lib.http.callback.ResponseCallback;

public abstract class ApiRequestCallback implements ResponseCallback {

    @Override
    public void onResponse(a0 request, c0 response, String body) {
        // Every response is forwarded unchanged. Subclasses implement handleResponse instead.
        handleResponse(request, response, body);
    }

    public abstract void handleResponse(a0 request, c0 response, String body);
}

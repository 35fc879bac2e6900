// Stand-in for the beauty SDK's licence request (the SDK is not served): a GET to the licence
// server, whose HTTP status and body go to the callback; no answer is a 404.
package b.a.a.f;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AuthTask implements Runnable {
    private final String url;
    private final AuthRequester.AuthCallback callback;

    public AuthTask(AuthRequester requester, String url, AuthRequester.AuthCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        int code;
        String body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                body = in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception unreachable) {
            code = 404;
            body = "{\"data\":{}}";
        }
        callback.onResult(code, body);
    }
}

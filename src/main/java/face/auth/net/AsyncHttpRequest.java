/*
 * Runs HttpRequest.request on a thread from a per-instance cached pool, so post returns at once
 * and the results arrive later on the main thread through the response handler.
 */
package face.auth.net;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpRequest extends HttpRequest {

    public ExecutorService executor = Executors.newCachedThreadPool();

    public AsyncHttpRequest(String url) {
        super(url);
    }

    public void post(final Map<String, String> params, final HttpResponseHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AsyncHttpRequest.this.request(HttpMethod.POST, params, handler);
            }
        });
    }
}

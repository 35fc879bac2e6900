package app.http.request;

import app.http.config.HttpConfig;

/**
 * A POST to an absolute URL instead of a path under the base URL.
 */
public class UrlRequest extends HttpPostRequest {
    /**
     * Passes the same url as both of the superclass's string arguments.
     */
    public UrlRequest(HttpConfig config, String url) {
        super(config, url, url);
    }
}

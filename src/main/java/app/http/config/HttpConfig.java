package app.http.config;

import android.content.Context;

import com.elderix.libbase.http.model.HttpHeaders;

import java.io.IOException;

import app.http.cache.HttpCache;
import app.http.converter.json.JsonConverter;
import app.http.request.HttpPostRequest;
import app.http.request.UrlRequest;
import app.http.util.HttpLog;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Settings shared by every request: base URL, global headers, the OkHttp client with its
 * interceptors and cache, the JSON converter and the retry policy.
 */
public class HttpConfig {
    public final Context context;
    public final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
    public final HttpHeaders headers = new HttpHeaders();
    public final RequestFactory requestFactory = new RequestFactory();
    /**
     * URLs are joined by plain concatenation, so exactly one of baseUrl and each path should carry
     * the slash between them.
     */
    public String baseUrl = "";
    public JsonConverter converter;
    public boolean retryEnabled;
    public RetryCallback retryCallback;
    public OkHttpClient client;

    public HttpConfig(Context context) {
        this.context = context;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void addHeaders(HttpHeaders headers) {
        // Merged into the global headers, which each request copies when it is built.
        this.headers.put(headers);
    }

    public void addInterceptor(Interceptor interceptor) {
        okHttpBuilder.addInterceptor(interceptor);
    }

    public void setCache(HttpCache cache) {
        okHttpBuilder.cache(cache.cache);
    }

    public void setConverter(JsonConverter converter) {
        this.converter = converter;
    }

    public void enableRetry() {
        retryEnabled = true;
    }

    public void setRetryCallback(RetryCallback retryCallback) {
        this.retryCallback = retryCallback;
    }

    public void enableLog() {
        // HttpLog.enabled is static, so this turns logging on for every HttpConfig.
        HttpLog.enabled = true;
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder;
    }

    public RequestFactory getRequestFactory() {
        return requestFactory;
    }

    /**
     * Built on the first request, so interceptors added after setGlobalConfig still apply.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            // After the first build, later addInterceptor or setCache calls change only the
            // builder, not this client.
            client = okHttpBuilder.build();
        }
        return client;
    }

    /**
     * Whether a request that failed with an I/O error is sent once more.
     */
    public boolean shouldRetry(IOException error, int attempt) {
        // Retrying needs both enableRetry and a callback; either one alone never retries. attempt
        // is 0 after the first failure.
        return retryEnabled && retryCallback != null && retryCallback.retry(error, attempt);
    }

    public interface RetryCallback {
        boolean retry(IOException error, int attempt);
    }

    /**
     * Sends a failed request one more time.
     */
    public static class DefaultRetryCallback implements RetryCallback {
        @Override
        public boolean retry(IOException error, int attempt) {
            // attempt is 0 after the first failure, so there is one resend and at most two calls.
            return attempt < 1;
        }
    }

    public class RequestFactory {
        /**
         * A POST to the base URL plus the path, tagged with the path.
         */
        public HttpPostRequest byTag(String path) {
            // The path also becomes the OkHttp tag, e.g. "/v1/user/profile". byName sends no tag.
            return new HttpPostRequest(HttpConfig.this, baseUrl + path, path);
        }

        public HttpPostRequest byName(String name) {
            return new HttpPostRequest(HttpConfig.this, baseUrl + name, null);
        }

        /**
         * Takes a full URL; baseUrl is not prepended.
         */
        public UrlRequest byUrl(String url) {
            return new UrlRequest(HttpConfig.this, url);
        }
    }
}

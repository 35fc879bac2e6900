package lib.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets a subclass look at each response with its body text, which stays readable for the caller.
 */
public abstract class BaseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // peekBody copies the body, so the response passed on can still be read. Long.MAX_VALUE
        // takes the whole body, however large.
        return checkResponse(chain, request, response, response.peekBody(Long.MAX_VALUE).string());
    }

    public abstract Response checkResponse(Chain chain, Request request, Response response, String body) throws IOException;
}

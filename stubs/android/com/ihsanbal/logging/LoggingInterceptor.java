// Stand-in for ihsanbal's LoggingInterceptor (not served): hands the work to OkHttp's
// HttpLoggingInterceptor and writes its lines to the Android log under the request or
// response tag.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    LoggingInterceptor(Builder builder) {
        // Only lines that start with "<--" go to the response tag, so response headers and bodies
        // land under the request tag, unlike the library's own output.
        delegate = new HttpLoggingInterceptor(message ->
                Log.println(builder.priority, message.startsWith("<--") ? builder.responseTag : builder.requestTag, message));
        delegate.setLevel(builder.loggable ? HttpLoggingInterceptor.Level.valueOf(builder.level.name())
                : HttpLoggingInterceptor.Level.NONE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }

    public static class Builder {
        boolean loggable;
        Level level = Level.BASIC;
        int priority = Log.INFO;
        String requestTag = "Request";
        String responseTag = "Response";

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}

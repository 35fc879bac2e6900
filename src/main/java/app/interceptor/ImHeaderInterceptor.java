/*
 * Copies each outgoing request and sets three headers before passing it on: the stored IM token,
 * or an empty string when none is stored, plus fixed package and channel values.
 */
package app.interceptor;

import android.text.TextUtils;

import app.store.UserManager;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class ImHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.header("im-token", TextUtils.isEmpty(UserManager.getInstance().getImToken())?"":UserManager.getInstance().getImToken());
        newBuilder.header("im-package", "com.example.app");
        newBuilder.header("im-channel", "1008");
        return chain.proceed(newBuilder.build());
    }
}

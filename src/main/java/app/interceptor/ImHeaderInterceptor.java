package app.interceptor;

import android.text.TextUtils;

import app.store.UserManager;

import java.io.IOException;

import k.a0;
import k.c0;
import k.u;

public class ImHeaderInterceptor implements u {
    @Override
    public c0 a(a_2 chain) throws IOException {
        a0.a_2 newBuilder = chain.T().h();
        // A missing token is sent as an empty value, so the header is always present.
        newBuilder.d("im-token", TextUtils.isEmpty(UserManager.getInstance().getImToken())?"":UserManager.getInstance().getImToken());
        // Fixed package and channel headers go with every request.
        newBuilder.d("im-package", "com.example.app");
        newBuilder.d("im-channel", "1008");
        return chain.c(newBuilder.b());
    }
}

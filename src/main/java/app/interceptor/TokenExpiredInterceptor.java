package app.interceptor;

import com.elderix.libbase.http.model.ApiResult;
import com.garlenor.love.project.module.login.LoginActivity;

import app.store.UserManager;

import g.g.a.b.a_2;
import lib.http.interceptor.BaseInterceptor;
import lib.http.util.ParamEncoder;

import java.io.IOException;

import k.a0;
import k.c0;
import k.u;

public class TokenExpiredInterceptor extends BaseInterceptor {
    @Override
    public c0 checkResponse(u.a_2 chain, a0 request, c0 response, String body) throws IOException {
        // Only bodies of HTTP 200 responses are parsed. A 403 in the body code, not the HTTP
        // status, ends the session.
        if (response.u() == 200) {
            ApiResult result = ParamEncoder.fromJson(body, ApiResult.class);
            if (result.getCode() == 403) {
                // Stored IM token and user are cleared before the login screen is opened.
                UserManager.getInstance().setImToken("");
                UserManager.getInstance().clearUser();
                a_2.c();
                a_2.i(LoginActivity.class);
            }
        }
        // The response is returned unchanged in every case, so the caller still receives the body.
        return response;
    }
}

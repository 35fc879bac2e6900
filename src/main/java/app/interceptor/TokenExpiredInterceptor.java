/*
 * Checks responses after the call. When the HTTP status is 200 but the parsed body's code is 403,
 * it clears the stored IM token and user record, finishes all activities and opens the login
 * screen.
 */
package app.interceptor;

import com.elderix.libbase.http.model.ApiResult;
import com.garlenor.love.project.module.login.LoginActivity;

import app.store.UserManager;

import com.blankj.utilcode.util.ActivityUtils;
import lib.http.interceptor.BaseInterceptor;
import app.http.codec.ParamEncoder;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class TokenExpiredInterceptor extends BaseInterceptor {
    @Override
    public Response checkResponse(Interceptor.Chain chain, Request request, Response response, String body) throws IOException {
        if (response.code() == 200) {
            ApiResult result = ParamEncoder.fromJson(body, ApiResult.class);
            if (result.getCode() == 403) {
                UserManager.getInstance().setImToken("");
                UserManager.getInstance().clearUser();
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(LoginActivity.class);
            }
        }
        // The response is returned unchanged in every case, so the caller still receives the 403
        // body.
        return response;
    }
}

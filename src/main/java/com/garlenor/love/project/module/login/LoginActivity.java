/*
 * Signs a user in with WeChat in two steps: the button sends an auth request through the app's
 * shared WeChat API, and the code later arrives on the main thread as an event. That handler posts
 * the code to the backend, stores the returned token, uid and user, connects the IM session with
 * the token, announces LoginSuccEvent, and opens either the profile form or the main screen. Event
 * bus delivery is switched on through the activity config, which the subscriber needs.
 */
package com.garlenor.love.project.module.login;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlenor.love.project.MyApp;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.model.event.LoginSuccEvent;
import com.garlenor.love.project.model.event.WechatCodeEvent;
import com.garlenor.love.project.module.home.MainActivity;
import com.obdalio.app.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.chat.support.RongImHelper;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http2.StringHttpCallback;
import app.store.UserManager;

/**
 * WeChat sign-in: asks WeChat for an auth code, which WXEntryActivity posts back as a
 * WechatCodeEvent; the backend turns the code into a session. A new user completes the profile
 * first.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void updateActivityConfig(ActivityConfig config) {
        config.setToolbarEnabled(false);
        // Turned on so onWechatCode can receive the code event while this screen is open.
        config.setEventBusEnabled(true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_wechat_login).setOnClickListener(this::requestWechatAuth);
    }

    public void requestWechatAuth(View view) {
        // Without WeChat installed no request is sent; a toast asks the user to install it.
        if (!MyApp.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The userinfo scope asks for profile access, and the state value is returned with the
        // WeChat response.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        MyApp.wxApi.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatCode(WechatCodeEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("code", event.getCode());
        HttpClient.post("/v1/account/wechat_login").params(params).bindLifecycle(bindUntilDestroy())
                .execute(new StringHttpCallback<String>(this) {
                    @Override
                    public void onHttpSuccess(String data) {
                        // The same token is stored as the IM token and used to connect, so
                        // SplashActivity later counts a stored token plus a stored user as a
                        // session.
                        String token = JsonUtils.getString(data, "token");
                        UserManager.getInstance().setImToken(token);
                        UserManager.getInstance().setUserId(JsonUtils.getString(data, "uid"));
                        // The whole data object is parsed as UserData, so the user fields sit at
                        // the top level of data next to token and uid.
                        UserManager.getInstance().saveUser(ParamEncoder.fromJson(data, UserData.class));
                        RongImHelper.connect(token);
                        EventBus.getDefault().post(new LoginSuccEvent());
                        // is_new true sends the user to ComplementInfoActivity; false or absent
                        // opens MainActivity.
                        ActivityUtils.startActivity(JsonUtils.getBoolean(data, "is_new")
                                ? ComplementInfoActivity.class : MainActivity.class);
                        // Finishing keeps the sign-in screen out of the back stack.
                        finish();
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                        ToastUtils.showShort(message);
                    }
                });
    }
}

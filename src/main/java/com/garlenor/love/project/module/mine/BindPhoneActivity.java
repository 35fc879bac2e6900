/*
 * Posts the trimmed phone number and, on success, writes the same number into the stored user's
 * info and saves it, so screens that read the stored user see the phone without fetching it again.
 * The result message is toasted in every case and the screen closes only on success.
 */
package com.garlenor.love.project.module.mine;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.garlenor.love.project.model.data.UserData;
import com.obdalio.app.R;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.http.HttpClient;
import app.http2.StringHttpCallback;
import app.store.UserManager;

/**
 * Binds a phone number to the account, which cash withdrawals need, and keeps it on the stored user.
 */
public class BindPhoneActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setCenterTitle("绑定手机号");
        EditText phone = findViewById(R.id.edit_phone);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // Captured before the request so the success handler stores exactly the number that
            // was sent.
            String number = phone.getText().toString().trim();
            Map<String, String> params = new HashMap<>();
            params.put("phone", number);
            HttpClient.post("/v1/user/bind_phone").params(params).bindLifecycle(bindUntilDestroy())
                    .execute(new StringHttpCallback<Object>(this) {
                        @Override
                        public void onHttpSuccess(ApiResult<Object> result) {
                            ToastUtils.showShort(result.getMsg());
                            if (result.isResultSuccess()) {
                                // The phone comes from the local value, not from the response; the
                                // stored user is read, changed and saved back.
                                UserData user = UserManager.getInstance().getUser();
                                user.getInfo().setPhone(number);
                                UserManager.getInstance().saveUser(user);
                                finish();
                            }
                        }

                        // Left empty; an error response adds no toast of its own here.
                        @Override
                        public void onHttpError(String code, String message) {
                        }

                        @Override
                        public void onHttpSuccess(Object data) {
                        }
                    });
        });
    }
}

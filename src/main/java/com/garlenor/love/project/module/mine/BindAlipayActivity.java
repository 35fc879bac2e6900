/*
 * Sends the trimmed account and name on the button press and closes the screen when the result is
 * a success. The result message is toasted in both cases, so the backend's own text explains a
 * refusal, while onHttpError is left empty here. No field is checked before sending, so empty
 * inputs go out as empty strings.
 */
package com.garlenor.love.project.module.mine;

import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.http.HttpClient;
import app.http2.StringHttpCallback;

/**
 * Binds the Alipay account that cash withdrawals are paid to.
 */
public class BindAlipayActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initView() {
        setCenterTitle("绑定支付宝");
        EditText account = findViewById(R.id.edit_account);
        EditText name = findViewById(R.id.edit_name);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            // Trimming drops spaces around the input, so the backend gets the bare account and
            // name.
            params.put("account", account.getText().toString().trim());
            params.put("name", name.getText().toString().trim());
            HttpClient.post("/v1/user/bind_alipay").params(params).bindLifecycle(bindUntilDestroy())
                    .execute(new StringHttpCallback<Object>(this) {
                        @Override
                        public void onHttpSuccess(ApiResult<Object> result) {
                            ToastUtils.showShort(result.getMsg());
                            if (result.isResultSuccess()) {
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

/*
 * Places the camera fragment in fl_camera, sets the SDK's complexity from the intent and starts
 * detection with the intent's token, with this activity as the listener. onPosition turns each
 * step into a prompt, onResult posts a passed check to the backend, and a timeout or error toasts
 * and closes. The caller must supply the extras name, cardNo, complexity and token.
 */
package com.garlenor.love.project.module.mine;

import android.widget.TextView;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseActivity;
import app.http.HttpClient;
import app.http2.StringHttpCallback;
import app.listener.CaptureListener;
import face.auth.FaceAuthManager;

/**
 * The liveness check of guest certification: the camera preview feeds the face SDK, which asks for
 * each motion in turn; its encrypted result goes to the backend with the name and ID number.
 */
public class LivenessActivity extends BaseActivity implements CaptureListener {
    public TextView tvTip;

    @Override
    public int getLayout() {
        return R.layout.activity_liveness;
    }

    @Override
    public void initView() {
        setCenterTitle("活体检测");
        tvTip = findViewById(R.id.tv_tip);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_camera, new CameraOverlapFragment()).commitAllowingStateLoss();
        // Complexity is set before startDetection so the detection run uses it.
        FaceAuthManager.getInstance().setConfig("complexity", getIntent().getStringExtra("complexity"));
        FaceAuthManager.getInstance().startDetection(getIntent().getStringExtra("token"), this);
    }

    @Override
    public void onPosition(int position, int index) {
        // Positions 0 to 3 ask to blink, open the mouth, nod and shake the head; any other value,
        // for example -1 or 4, shows the completion text.
        String[] tips = {"请眨眨眼", "请张张嘴", "请点点头", "请摇摇头"};
        tvTip.setText(position >= 0 && position < tips.length ? tips[position] : "检测完成");
    }

    @Override
    public void onResult(int code, String message) {
        // Only code 1000 is treated as a passed check; every other code goes through onError,
        // which toasts and closes.
        if (code != 1000) {
            onError(code, message);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", getIntent().getStringExtra("name"));
        params.put("card_no", getIntent().getStringExtra("cardNo"));
        // message is parsed as JSON here, and its imageData and authenticationCode values are
        // forwarded as they are.
        params.put("image_data", JsonUtils.getString(message, "imageData"));
        params.put("authentication_code", JsonUtils.getString(message, "authenticationCode"));
        HttpClient.post("/v1/user/guest_auth").params(params).bindLifecycle(bindUntilDestroy())
                .execute(new StringHttpCallback<Object>(this) {
                    @Override
                    public void onHttpSuccess(ApiResult<Object> result) {
                        // Any answer reaching this overload closes the screen after toasting the
                        // backend's message, whether or not the certification succeeded.
                        ToastUtils.showShort(result.getMsg());
                        finish();
                    }

                    @Override
                    public void onHttpError(String code, String message) {
                    }

                    @Override
                    public void onHttpSuccess(Object data) {
                    }
                });
    }

    @Override
    public void onFinish() {
        ToastUtils.showShort("检测超时，请重试");
        finish();
    }

    /**
     * Progress is not shown; the prompts come only from onPosition.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.showShort(errorMessage);
        finish();
    }
}

/*
 * Collects an ID-card name and number, checks them, and starts a liveness check before opening
 * LivenessActivity. The Next button is enabled only while both trimmed fields are non-empty. A
 * click re-checks emptiness, drops fast repeats, validates both values by regex, then asks for
 * consent in a dialog. Agreeing requests permissions, and initLivenessSdk starts the SDK and hands
 * its preToken to requestPreToken. The server's token then goes with the name and number into
 * LivenessActivity.
 */
package com.garlenor.love.project.module.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;

import app.base.BaseActivity;
import app.dialog.AppDialog;
import app.dialog.GiftDialogFactory;
import app.chat.support.PhoneUtils;
import app.http.HttpClient;
import app.http2.StringHttpCallback;
import app.permission.PermissionRequester;
import face.auth.FaceAuthManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestCertificationActivity extends BaseActivity {

    public static String nameRegex = "^(([a-zA-Z+\\.?\\·?a-zA-Z+]{2,30}$)|([\\u4e00-\\u9fa5+\\·?\\u4e00-\\u9fa5+]{2,30}$))";
    /**
     * Accepts an 18-character form or a 15-character form. The 18-character form is a six-digit
     * area not starting with 0, a four-digit year starting 18, 19, 2 or 3, then month, day, three
     * digits, and a digit or X/x. The 15-character form has a two-digit year. For example,
     * 123456199001011234 is 6+4+2+2+3+1 = 18 characters and matches.
     */
    public static String idCardRegex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";

    @OnClick(R.id.btn_next)
    public void onClickViewed(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_next) {
            if (ObjectUtils.isEmpty(getName())) {
                ToastUtils.showShort("身份证姓名不能为空");
                return;
            }
            if (ObjectUtils.isEmpty(getIdCard())) {
                ToastUtils.showShort("身份证号码不能为空");
                return;
            }
            // This guard sits after the emptiness checks, so taps with a blank field always show
            // their toast. Only complete entries reach isFastClick, and a true result drops the
            // click.
            if (PhoneUtils.isFastClick()) {
                return;
            }
            if (!getName().matches(nameRegex)) {
                Toast.makeText(getApplicationContext(), "身份证姓名不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!getIdCard().matches(idCardRegex)) {
                Toast.makeText(getApplicationContext(), "身份证号码格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }

            // Cancelling only dismisses the dialog. Agreeing dismisses it and moves on to the
            // permission request.
            AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_common, Gravity.CENTER);
            ((TextView) dialog.findViewById(io.rong.callkit.R.id.tv_content)).setText("嘉宾认证需调用第三方创蓝公司活体检测权限，是否同意？");
            dialog.findViewById(io.rong.callkit.R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
            TextView tvSure = dialog.findViewById(io.rong.callkit.R.id.tv_confirm);
            tvSure.setText("同意");
            tvSure.setOnClickListener(v -> {
                dialog.dismiss();
                requestCameraPermission();
            });
            dialog.show();
        }
    }

    public final void requestCameraPermission() {
        // Storage and camera are requested together. Only a grant continues to initLivenessSdk; a
        // refusal shows a toast and leaves the user here to try again.
        PermissionRequester.requestStorageAndCamera(new PermissionRequester.GrantedCallback() {
            @Override
            public void onGranted() {
                initLivenessSdk();
            }
        }, () -> ToastUtils.showShort("权限被拒"));
    }


    @Override
    public int getLayout() {
        return R.layout.activity_guset_certification;
    }

    @BindView(R.id.edit_name)
    public EditText mEtName;
    @BindView(R.id.edit_id_card)
    public EditText mEtIdCard;
    @BindView(R.id.btn_next)
    public Button btnNext;

    @Override
    public void initView() {

        setCenterTitle("嘉宾认证");

    }

    @Override
    public void initListener() {

        // Each field's watcher calls refreshNextButton after every edit, which keeps btnNext in
        // step with both fields.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });
        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });

    }

    public final void refreshNextButton() {
        // For example, a name of three spaces trims to empty and keeps the button disabled. Format
        // is checked only on click.
        btnNext.setEnabled(ObjectUtils.isNotEmpty(getName()) && ObjectUtils.isNotEmpty(getIdCard()));
    }

    public final String getIdCard() {
        return mEtIdCard.getText().toString().trim();
    }

    public final String getName() {
        return mEtName.getText().toString().trim();
    }

    /**
     * Sends the SDK's preToken as pre_sign, encoded into the body by ParamEncoder. On success it
     * reads the token field from the result data.
     */
    public final void requestPreToken(String preSign) {
        Map<String, String> map = new HashMap<>();
        map.put("pre_sign", preSign);
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/user/get_pre_token");
        request.setBody(ParamEncoder.encode(map));
        request.bindLifecycle(bindUntilDestroy());
        request.enqueue(new StringHttpCallback<String>(this) {
            @Override
            public void onHttpSuccess(ApiResult<String> result) {
                if (result.isResultSuccess()) {
                    String token = JsonUtils.getString(result.getResultData(), "token");
                    LogUtils.i("token received");

                    Bundle bundle = new Bundle();
                    bundle.putString("outType", "singleImg"); // 输出图片类型

                    bundle.putString("com.linkface.liveness.motionSequence", "BLINK MOUTH NOD YAW"); // 传入自定义的活体动作序列
                    bundle.putBoolean("soundNotice", true); // 开启/关闭声音提示

                    bundle.putString("complexity", "normal");

                    // Name and number are read from the fields when the response arrives, not
                    // captured at click time.
                    bundle.putString("name", getName());
                    bundle.putString("cardNo", getIdCard());
                    bundle.putString("token", token);

                    // The extras go with LivenessActivity.class to ActivityUtils.h. finish follows, so back
                    // does not return to this screen.
                    ActivityUtils.startActivity(bundle, LivenessActivity.class);
                    finish();
                } else {
                    // On a refused token the user stays here with the fields filled and sees the
                    // server's message.
                    GuestCertificationActivity.this.hideDialogLoading();
                    ToastUtils.showShort(result.getMsg());
                }

            }

            @Override
            public void onHttpError(String errorCode, String errorMsg) {
                // Transport errors end the same way: loading hidden, message shown, screen kept.
                GuestCertificationActivity.this.hideDialogLoading();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void onHttpSuccess(String data) {

            }
        });
    }

    /**
     * The loading dialog shown here is hidden on both failure paths but not on success, where
     * requestPreToken takes over and hides it when the token is refused or not had.
     */
    public final void initLivenessSdk() {
        showDialogLoading();
        // Only the success code leads to parsing msg as JSON for its preToken.
        FaceAuthManager.getInstance().init(getApplicationContext(), "YOUR_APP_ID", ((code, msg) -> {
            LogUtils.i("code=" + code);
            if (code == 1000) {// 初始化成功
                JSONObject authenCodeJson;
                String preToken = "";
                // optString returns a default for a missing key rather than throwing, so only a
                // malformed msg reaches the catch.
                try {
                    authenCodeJson = new JSONObject(msg);
                    preToken = authenCodeJson.optString("preToken");
                    requestPreToken(preToken);
                } catch (JSONException e) {
                    hideDialogLoading();
                    e.printStackTrace();
                    ToastUtils.showShort("初始化解析异常");
                }
            } else {// 初始化失败
                hideDialogLoading();
                ToastUtils.showShort("SDK初始化失败");
            }
        }));
    }

}

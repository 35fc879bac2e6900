/*
 * Screen where the user enters an invite code and submits it. btnClick rejects a blank entry;
 * otherwise it posts the trimmed code as parameter "code" to /v1/user/set_invite_code. A
 * successful result shows a toast and closes the screen. mEtCode is filled by the generated
 * binding, so getCode and btnClick work only after binding.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;

import app.base.BaseActivity;
import app.http.HttpClient;
import app.http2.StringHttpCallback;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http.request.HttpPostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写邀请码.
 */
public class EditInviteCodeActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_edit_invite_code;
    }

    @Override
    public void initView() {

        setCenterTitle("填写邀请码");

    }

    @BindView(R.id.edit_code)
    public EditText mEtCode;

    public void btnClick(View view) {
        // getCode trims the text, so input made only of spaces counts as empty and never reaches
        // the server.
        if (ObjectUtils.isEmpty(getCode())){
            ToastUtils.showShort("邀请码不能为空");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("code", getCode());
        HttpPostRequest request = HttpClient.getServiceByTag("/v1/user/set_invite_code");
        request.addParams(map);
        request.bindLifecycle(bindUntilDestroy());
        request.enqueue(new StringHttpCallback<Object>(this) {
            @Override
            public void onHttpSuccess(ApiResult<Object> result) {
                // A response can arrive as an HTTP success yet carry a failed result. In that case
                // the server's message is shown and the screen stays open for another try.
                if (result.isResultSuccess()){
                    ToastUtils.showShort("填写成功");
                    finish();
                }else{
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onHttpError(String errorCode, String errorMsg) {

            }

            @Override
            public void onHttpSuccess(Object data) {

            }
        });

    }

    public final String getCode() {
        return mEtCode.getText().toString().trim();
    }
}

/*
 * A privacy settings screen that loads three switch values from the server and posts them back
 * when the screen is destroyed, but only if the load gave a privacy object. The loaded flag links
 * initData to onDestroy. The same keys are used in both directions, so each switch keeps one
 * field.
 */
package com.garlenor.love.project.module.mine;

import android.widget.Switch;

import butterknife.BindView;

import com.obdalio.app.R;
import com.garlenor.love.project.model.data.PrivacyData;

import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.base.BaseActivity;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.util.ListUtils;

import java.util.HashMap;
import java.util.Map;

public class PrivacySettingActivity extends BaseActivity {
    @BindView(R.id.switch1)
    public Switch aSwitch1;
    @BindView(R.id.switch2)
    public Switch aSwitch2;
    @BindView(R.id.switch3)
    public Switch aSwitch3;
    @BindView(R.id.switch4)
    public Switch aSwitch4;

    @Override
    public int getLayout() {
        return R.layout.activity_pri_setting;
    }

    @Override
    public void initView() {
        setCenterTitle("隐私设置");
    }

    @Override
    public void initListener() {
        aSwitch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
                aSwitch1.setChecked(isChecked);
        });
        aSwitch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            aSwitch2.setChecked(isChecked);
        });
        aSwitch3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            aSwitch3.setChecked(isChecked);
        });
    }

    /** Whether the user's settings arrived, so that the switches hold them. */
    public boolean loaded;

    @Override
    public void initData() {
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/get_privacy_setting");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<PrivacyData>(PrivacySettingActivity.this) {
            @Override
            public void onHttpSuccess(PrivacyData result) {
                // A reply without a privacy object leaves the switches untouched and loaded false.
                if (ListUtils.isObjectNotNull(result.getPrivacy())){
                    loaded = true;
                    aSwitch1.setChecked(result.getPrivacy().getAllow_friend_apply());
                    aSwitch2.setChecked(result.getPrivacy().getAllow_stranger_greet());
                    aSwitch3.setChecked(result.getPrivacy().getAllow_friend_match());
                }
            }

            @Override
            public void onHttpError(String msg, String errorCode) {

            }
        });
    }

    /**
     * The body holds the three checked states under the same keys that initData reads. The request
     * is not lifecycle-bound because it is sent from onDestroy, and both of its callbacks are
     * empty, so a failed save gives no feedback.
     */
    public final void savePrivacySetting(){
        Map<String,Object> map=new HashMap<>();
        map.put("allow_friend_apply",aSwitch1.isChecked());
        map.put("allow_stranger_greet",aSwitch2.isChecked());
        map.put("allow_friend_match",aSwitch3.isChecked());
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/save_privacy_setting");
        request.setBody(ParamEncoder.encode(map));
        request.execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(Object result) {

            }

            @Override
            public void onHttpError(String msg, String errorCode) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Saving happens on destroy once the settings were loaded, so a failed load keeps the
        // user's own.
        if (loaded) {
            savePrivacySetting();
        }
        // The save is started before the base class's own destroy handling runs.
        super.onDestroy();
    }
}

/*
 * A screen with six notification switches, loaded from the server and sent back when the screen is
 * destroyed. initData fills the switches from the reply and sets loaded. onDestroy saves only when
 * that flag is set. The switch order pairs each view with one server field, in the same order for
 * load and save.
 */
package com.garlenor.love.project.module.mine;

import android.widget.Switch;

import butterknife.BindView;

import com.obdalio.app.R;
import com.garlenor.love.project.model.data.NoticeSettingData;

import app.http2.HttpCallback;
import app.http2.StringHttpCallback;
import app.base.BaseActivity;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.util.ListUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class NoticeSettingActivity extends BaseActivity{
    @BindView(R.id.switch1)
    public Switch aSwitch1;
    @BindView(R.id.switch2)
    public Switch aSwitch2;
    @BindView(R.id.switch3)
    public Switch aSwitch3;
    @BindView(R.id.switch4)
    public Switch aSwitch4;
    @BindView(R.id.switch5)
    public Switch aSwitch5;
    @BindView(R.id.switch6)
    public Switch aSwitch6;
    @Override
    public int getLayout() {
        return R.layout.activity_notice_setting;
    }

    @Override
    public void initView() {
        setCenterTitle("系统通知设置");
    }

    /** Whether the user's settings arrived, so that the switches hold them. */
    public boolean loaded;

    @Override
    public void initData() {
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/get_notice_setting");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new StringHttpCallback<NoticeSettingData>(NoticeSettingActivity.this) {
            @Override
            public void onHttpSuccess(NoticeSettingData result) {
                if (ListUtils.isObjectNotNull(result.getNotice())){
                    loaded = true;
                    aSwitch1.setChecked(result.getNotice().getReceive_msg_tips());
                    aSwitch2.setChecked(result.getNotice().getChat_msg_notice());
                    aSwitch3.setChecked(result.getNotice().getFriend_apply_notice());
                    aSwitch4.setChecked(result.getNotice().getNotice_msg_show_detail());
                    aSwitch5.setChecked(result.getNotice().getMsg_tone());
                    aSwitch6.setChecked(result.getNotice().getMsg_shock());
                }
            }

            @Override
            public void onHttpError(String msg, String errorCode) {

            }
        });
    }

    /**
     * Each map key matches the field that initData reads into the same switch, so a load followed
     * by a save without changes sends back the values received. The request is not bound to the
     * lifecycle and is sent from onDestroy; a failure is reported with a toast of the message
     * argument.
     */
    public final void saveNoticeSetting(){
        Map<String,Object> map=new HashMap<>();
        map.put("receive_msg_tips",aSwitch1.isChecked());
        map.put("chat_msg_notice",aSwitch2.isChecked());
        map.put("friend_apply_notice",aSwitch3.isChecked());
        map.put("notice_msg_show_detail",aSwitch4.isChecked());
        map.put("msg_tone",aSwitch5.isChecked());
        map.put("msg_shock",aSwitch6.isChecked());
        HttpPostRequest request= HttpClient.getServiceByTag("/v1/user/save_notice_setting");
        request.setBody(ParamEncoder.encode(map));
        request.execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(Object result) {
            }

            @Override
            public void onHttpError(String code, String message) {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Settings are saved on destroy once they were loaded; after a failed load the layout
        // defaults would overwrite the user's own.
        if (loaded) {
            saveNoticeSetting();
        }
        // The save is started before the base class's own destroy handling runs.
        super.onDestroy();
    }
}

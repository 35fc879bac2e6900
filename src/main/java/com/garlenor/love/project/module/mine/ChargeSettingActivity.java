/*
 * Lets the user view and choose per-message prices for text, voice and video, plus on/off switches
 * for voice and video charges, and posts them when the screen is destroyed. initData fetches the
 * current settings; when they arrive it fills the labels, fee fields and switches and sets loaded.
 * Each row tap refills the shared options list with that row's two choices and opens a picker, and
 * the picker's selection writes the matching label and fee field. onDestroy sends all five values
 * through saveFeeSettings only if loaded was set.
 */
package com.garlenor.love.project.module.mine;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdalio.app.R;
import com.garlenor.love.project.model.data.ChooseData;
import com.garlenor.love.project.model.data.FeeSettingData;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.blankj.utilcode.util.ObjectUtils;
import app.base.BaseActivity;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.http2.HttpCallback;
import app.http2.StringHttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class ChargeSettingActivity extends BaseActivity {


    @BindView(R.id.tv_msg_price)
    public TextView tvMsgPrice;
    @BindView(R.id.tv_video_price)
    public TextView tvVideoPrice;
    @BindView(R.id.tv_voice_price)
    public TextView tvVoicePrice;

    @BindView(R.id.switch_video)
    public Switch aSwitchVideo;
    @BindView(R.id.switch_voice)
    public Switch aSwitchVoice;

    @BindView(R.id.constraint_layout3)
    public ConstraintLayout constraintVideo;
    private OptionsPickerView pickerView;


    /**
     * The list is rebuilt before every picker opens. The select listener indexes into it, so its
     * contents must match what the picker was given.
     */
    private List<ChooseData> options = new ArrayList<>();

    /**
     * Fees are in coins. They start at 0 and are overwritten by the server response or by a picker
     * choice. Whatever values they hold at destroy time are saved, once the server's arrived.
     */
    private int textFee;//文字
    private int voiceFee;//语音
    private int videoFee;//视频
    /**
     * Set only after a non-empty settings response; it gates the save in onDestroy.
     */
    public boolean loaded;

    @Override
    public void initView() {
        setCenterTitle("收费设置");
    }


    @Override
    public void initListener() {
        aSwitchVoice.setOnCheckedChangeListener((buttonView, isChecked) -> aSwitchVoice.setChecked(isChecked));

        aSwitchVideo.setOnCheckedChangeListener((buttonView, isChecked) -> aSwitchVideo.setChecked(isChecked));
    }

    @Override
    public void initData() {
//初始化数据

        options.clear();
        options.add(new ChooseData(0, "0金币"));
        options.add(new ChooseData(50, "50金币"));
        HttpPostRequest getFeeSettingRequest = HttpClient.getServiceByTag("/v1/user/get_fee_setting");
        //将Request的生命周期常见话,比如Request关联一个Activity的生命周期
        getFeeSettingRequest.bindLifecycle(bindUntilDestroy());
        getFeeSettingRequest.execute(new StringHttpCallback<FeeSettingData>(this) {
            @Override
            public void onHttpError(String msgCode, String msg) {

            }

            @Override
            public void onHttpSuccess(FeeSettingData response) {
                FeeSettingData.FeeSettingsBean info = response.getFee_settings();
                // An empty response returns before loaded is set, so nothing is saved on destroy
                // and the fee fields stay at 0.
                if (ObjectUtils.isEmpty(info)) {
                    return;
                }
                loaded = true;
                // A fee of 0 shows the free label; any other fee shows the number plus the
                // coins-per-message suffix, so 50 becomes "50金币/条".
                if (info.getText_fee() == 0) {
                    tvMsgPrice.setText("免费");
                } else {
                    tvMsgPrice.setText(info.getText_fee() + "金币/条");
                }
                // The fee fields take the server values, so a row the user never touches is sent
                // back unchanged.
                textFee = info.getText_fee();
                if (info.getVoice_fee() == 0) {
                    tvVoicePrice.setText("免费");
                } else {
                    tvVoicePrice.setText(info.getVoice_fee() + "金币/条");
                }
                voiceFee = info.getVoice_fee();
                if (info.getVideo_fee() == 0) {
                    tvVideoPrice.setText("免费");
                } else {
                    tvVideoPrice.setText(info.getVideo_fee() + "金币/条");
                }
                videoFee = info.getVideo_fee();

                // Only 1 turns a switch on; 0 or any other value leaves it off.
                aSwitchVoice.setChecked(info.getVoice_fee_switch() == 1 ? true : false);
                aSwitchVideo.setChecked(info.getVideo_fee_switch() == 1 ? true : false);
            }

        });
    }

    /**
     * The rows offer 0 or 50 coins for text, 0 or 250 for voice and 0 or 600 for video. They pass
     * 1, 2 or 3 to showPicker to choose which fee the selection sets.
     */
    @OnClick({R.id.constraint_layout1, R.id.constraint_layout2, R.id.constraint_layout3})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.constraint_layout1:
                options.clear();
                options.add(new ChooseData(0, "0金币"));
                options.add(new ChooseData(50, "50金币"));
                showPicker(1);
                break;
            case R.id.constraint_layout2:
                options.clear();
                options.add(new ChooseData(0, "0金币"));
                options.add(new ChooseData(250, "250金币"));
                showPicker(2);
                break;
            case R.id.constraint_layout3:
                options.clear();
                options.add(new ChooseData(0, "0金币"));
                options.add(new ChooseData(600, "600金币"));
                showPicker(3);
                break;
        }
    }

    /**
     * Each call builds a new picker and stores it in pickerView, replacing the previous one. The
     * custom buttons read that field only when clicked, which is after build has assigned it.
     */
    public final void showPicker(final int pickerType) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(ChargeSettingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into the list the picker was given. For example, index 1 in
                // the video picker gives 600 and "600金币/条". A picked 0 shows "0金币/条", not the free
                // label that the server path uses.
                String opt1String = options.get(options1).getDesc();
                int opt1Int = options.get(options1).getValue();
                switch (pickerType) {
                    case 1:
                        tvMsgPrice.setText(opt1String + "/条");
                        textFee = opt1Int;
                        break;
                    case 2:
                        tvVoicePrice.setText(opt1String + "/条");
                        voiceFee = opt1Int;
                        break;
                    case 3:
                        tvVideoPrice.setText(opt1String + "/条");
                        videoFee = opt1Int;
                        break;
                }
            }
        });

        builder.setLayoutRes(R.layout.pickerview_custom_options,
                customListener -> {
                    final TextView tvFinish = customListener.findViewById(R.id.tv_finish);
                    final TextView tvCancel = customListener.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // returnData passes the current selection to onOptionsSelect before
                            // the dismiss. Cancel and tapping outside only close the picker and
                            // leave the fees unchanged.
                            pickerView.returnData();
                            pickerView.dismiss();
                        }
                    });

                    tvCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pickerView.dismiss();
                        }
                    });

                });
        builder.setLineSpacingMultiplier(2.5f);
        builder.setOutSideCancelable(true);
        builder.setContentTextSize(18);
        builder.setItemVisibleCount(4);
        pickerView = builder.build();
        pickerView.setPicker(options);
        pickerView.show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_charge_setting;
    }


    public final void saveFeeSettings() {

        // The switch states are read here, not kept in fields, so the values sent are whatever the
        // views show at destroy time.
        Map map = new HashMap();
        map.put("text_fee", textFee);
        map.put("voice_fee", voiceFee);
        map.put("video_fee", videoFee);
        map.put("voice_fee_switch", aSwitchVoice.isChecked() ? 1 : 0);
        map.put("video_fee_switch", aSwitchVideo.isChecked() ? 1 : 0);
        HttpPostRequest testRequest = HttpClient.getServiceByTag("/v1/user/save_fee_setting");
        testRequest.setParams(ParamEncoder.encode(map));
        // The result is ignored because both callbacks are empty. Unlike the fetch, this request
        // is not bound to a lifecycle.
        testRequest.execute(new HttpCallback<Object>() {

            @Override
            public void onHttpError(String msgCode, String msg) {
            }

            @Override
            public void onHttpSuccess(Object response) {
            }
        });


    }

    @Override
    public void onDestroy() {
        // Saving happens on every destroy once the fees were loaded, including rotation and leaving
        // without changes; after a failed load the zero fees would overwrite the user's own. It
        // runs before super so the views are still bound when the switch states are read.
        if (loaded) {
            saveFeeSettings();
        }
        super.onDestroy();
    }
}

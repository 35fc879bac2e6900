package com.garlenor.love.project.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdalio.app.R;
import com.garlenor.love.project.model.data.UserData;
import com.garlenor.love.project.model.data.VersionData;
import com.garlenor.love.project.module.home.MainActivity;
import com.garlenor.love.project.module.login.LoginActivity;
import com.garlenor.love.project.module.web.H5WebActivity;

import g.g.a.b.a_2;
import g.g.a.b.b_2;
import g.g.a.b.i_2;
import g.g.a.b.j_2;
import g.g.a.b.k_2;
import g.g.a.b.l_2;
import g.g.a.b.q;
import app.http2.HttpCallback;
import lib.common.core.support.data.user.UserManager;
import app.chat.support.CacheUtils;
import app.chat.support.PhoneUtils;
import app.chat.widget.EasyDialogs;
import app.base.BaseActivity;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;
import app.http.request.HttpRequest;

import io.rong.imkit.RongIM;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.switch_effect)
    public Switch aSwitchEffect;
    @BindView(R.id.tv_version_desc)
    public TextView tvVersionDesc;
    @BindView(R.id.switch10)
    public Switch mSwitch10;
    @BindView(R.id.view14)
    public View view14;
    @BindView(R.id.constraint_layout13)
    public ConstraintLayout constraintLayout13;
    public UserData userData;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setCenterTitle("设置");
        userData = UserManager.getInstance().getUserData();
        if (userData == null) {
            return;
        }
        tvPhone.setText(PhoneUtils.formatPhone(userData.getInfo().getPhone()));
        tvVersion.setText("版本V" + b_2.c());
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int version_code = k_2.f("VERSION_CODE", 1);
        int appVersionCode = b_2.a();
        if (version_code > appVersionCode) {
            // 说明有最新的版本
            tvVersionDesc.setText("发现新版本");
        } else {
            tvVersionDesc.setText("最新版本，无需更新");
        }

        int sex = userData.getInfo().getSex();
        if (sex == 2) {
            view14.setVisibility(View.VISIBLE);
            constraintLayout13.setVisibility(View.VISIBLE);
        } else {
            view14.setVisibility(View.GONE);
            constraintLayout13.setVisibility(View.GONE);
        }
        boolean isNotificationEnable = l_2.d().c("tuisong", false);
        mSwitch10.setChecked(isNotificationEnable);
        boolean isSwitcherEffectOpen = l_2.d().c("switch_effect", true);
        aSwitchEffect.setChecked(isSwitcherEffectOpen);
    }

    @Override
    public void initListener() {
        mSwitch10.setOnCheckedChangeListener((buttonView, isChecked) -> {
            l_2.d().o("tuisong", isChecked);
        });
        aSwitchEffect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            l_2.d().o("switch_effect", isChecked);
        });
    }

    @OnClick({R.id.constraint_layout1, R.id.constraint_layout2, R.id.constraint_layout3,
            R.id.constraint_layout4, R.id.constraint_layout5, R.id.constraint_layout6,
            R.id.constraint_layout7, R.id.constraint_layout8, R.id.constraint_layout9, R.id.tv_logout, R.id.constraint_layout11, R.id.constraint_layout12, R.id.constraint_layout13})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            case R.id.constraint_layout1:
                //绑定手机号
                if (j_2.b(tvPhone.getText().toString())) {
                    Bundle b = new Bundle();
                    a_2.h(b, BindPhoneActivity.class);
                }
                break;
            case R.id.constraint_layout2:
                //青少年模式
                q.m("青少年模式");
                break;
            case R.id.constraint_layout3:
                break;
            case R.id.constraint_layout4:
                //通知设置
                a_2.i(NoticeSettingActivity.class);
                break;
            case R.id.constraint_layout5:
                //隐私设置
                a_2.i(PrivacySettingActivity.class);
                break;
            case R.id.constraint_layout6:
                //隐私条款
                H5WebActivity.start("https://app.example/protocol/apk_privacy", 0);
                break;
            case R.id.constraint_layout7:
                //未成年人
                q.m("未成年人使用及付费限制条款通知");
                break;
            case R.id.constraint_layout8:
                //清除缓存
                CacheUtils.clearAllCache(this);
                tvCache.setText("0M");
                break;
            case R.id.constraint_layout9:
                //检测新版本
                int version_code = k_2.f("VERSION_CODE", 1);
                // 获取本地的版本号
                if (version_code > b_2.a()) {
                    // 说明有最新的版本
                    checkUpgrade();
                } else {
                    q.m("已是最新版本！");
                }
                break;
            case R.id.tv_logout:
                //退出登录
                showLogoutDialog();
                break;
            case R.id.constraint_layout11:
                a_2.i(ContactUsActivity.class);
                break;
            case R.id.constraint_layout12:
                a_2.i(BlackListActivity.class);
                break;
            case R.id.constraint_layout13:
                a_2.i(ChargeSettingActivity.class);
                break;
        }
    }

    public final void showLogoutDialog() {
        EasyDialogs.createDialog(this, "温馨提示", "确定退出当前账号？", "确定", "取消", true, new EasyDialogs.DialogCallback() {
            @Override
            public void onPositive() {
                logout2();
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    //登出
    public final void logout2() {
        boolean isEverOpenSearchConfig = k_2.c("SHOW_RECOMMEND",false);
        int currentDay = l_2.d().g("RECOMMEND_DAY", -1);
        k_2.a();
        k_2.p("isFirstOpen",false);
        l_2.d().k("RECOMMEND_DAY", currentDay);
        l_2.d().o("SHOW_RECOMMEND", isEverOpenSearchConfig);
        RongIM.getInstance().logout();
        a_2.a(MainActivity.class);
        a_2.i(LoginActivity.class);
        finish();
    }

    public final void checkUpgrade() {

        HttpRequest post = HttpClient.getServiceByTag("/app/upgrade");
        post.compose(this.bindUntilDestroy());
        ((HttpPostRequest) post)
                .execute(new HttpCallback<VersionData>() {
                    @Override
                    public void onHttpError(String retCode, String retMsg) {
                    }

                    @Override
                    public void onHttpSuccess(VersionData data) {
                        i_2.n(data.getVid() + " " + b_2.a());
                        if (data != null && data.getVid() > b_2.a()) {
                            startDownload(data);
                        }
                    }
                });

    }

    public final void startDownload(VersionData data) {
        g.e.a.b.a_2 updateConfig = new g.e.a.b.a_2();
        updateConfig.n(false);

        updateConfig.q(true);
        updateConfig.t(true);

        updateConfig.s(!data.getEnforce());
        updateConfig.o(data.getEnforce());

        g.e.a.e.a_2 apkDownloader = g.e.a.e.a_2.m(a_2.e());
        apkDownloader.r("update.apk");
        apkDownloader.s(data.getUrl());
        apkDownloader.x(R.mipmap.ic_launcher);
        apkDownloader.w(true);
        apkDownloader.v(updateConfig);
        apkDownloader.t(data.getVid());
        apkDownloader.u(data.getVersion_name());
        apkDownloader.q(data.getRemark());
        apkDownloader.c();
    }
}

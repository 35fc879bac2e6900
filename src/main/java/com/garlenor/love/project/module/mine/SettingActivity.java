/*
 * Shows the account settings screen. initView fills the rows from the user held by UserManager,
 * from the stored "VERSION_CODE" value and from the measured cache size, and restores two switches
 * from preferences. initListener writes those switches back under the same keys. onClickViewed
 * dispatches each row tap by view id to another screen, a toast or an action. The upgrade path
 * goes onClickViewed, then checkUpgrade (a server request), then startDownload. Logout clears
 * stored preferences but keeps a few values, logs out of RongIM and replaces MainActivity with
 * LoginActivity.
 */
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.http2.HttpCallback;
import app.store.UserManager;
import app.chat.support.CacheUtils;
import app.chat.support.PhoneUtils;
import app.chat.widget.EasyDialogs;
import app.base.BaseActivity;
import app.http.HttpClient;
import app.http.request.HttpPostRequest;

import io.rong.imkit.RongIM;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;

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
    /**
     * Set in initView from UserManager; when it is null, initView stops before filling any row.
     */
    public UserData userData;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        setCenterTitle("设置");
        userData = UserManager.getInstance().getUserData();
        // With no user the phone, version, cache and switch rows all keep their layout defaults.
        if (userData == null) {
            return;
        }
        tvPhone.setText(PhoneUtils.formatPhone(userData.getInfo().getPhone()));
        tvVersion.setText("版本V" + AppUtils.getAppVersionName());
        try {
            // getTotalCacheSize can throw; catching here lets the screen still open, with the
            // cache label left unset.
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            tvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default of 1 means that with nothing stored, any installed version code of 1 or more
        // reads as up to date. For example, stored 5 and installed 4 gives "发现新版本".
        int version_code = SPStaticUtils.getInt("VERSION_CODE", 1);
        int appVersionCode = AppUtils.getAppVersionCode();
        if (version_code > appVersionCode) {
            // 说明有最新的版本
            tvVersionDesc.setText("发现新版本");
        } else {
            tvVersionDesc.setText("最新版本，无需更新");
        }

        // Only sex 2 shows the divider view14 and the row constraintLayout13 that opens
        // ChargeSettingActivity. Any other value hides both, so that click case can't be reached.
        int sex = userData.getInfo().getSex();
        if (sex == 2) {
            view14.setVisibility(View.VISIBLE);
            constraintLayout13.setVisibility(View.VISIBLE);
        } else {
            view14.setVisibility(View.GONE);
            constraintLayout13.setVisibility(View.GONE);
        }
        // "tuisong" defaults to false and "switch_effect" to true; initListener writes the same
        // keys.
        boolean isNotificationEnable = SPUtils.getInstance().getBoolean("tuisong", false);
        mSwitch10.setChecked(isNotificationEnable);
        boolean isSwitcherEffectOpen = SPUtils.getInstance().getBoolean("switch_effect", true);
        aSwitchEffect.setChecked(isSwitcherEffectOpen);
    }

    @Override
    public void initListener() {
        // Each toggle is written at once, with no save step, so the next initView reads it back.
        mSwitch10.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("tuisong", isChecked);
        });
        aSwitchEffect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.getInstance().put("switch_effect", isChecked);
        });
    }

    /**
     * One handler serves thirteen ids. constraint_layout3 is listed but its case does nothing.
     */
    @OnClick({R.id.constraint_layout1, R.id.constraint_layout2, R.id.constraint_layout3,
            R.id.constraint_layout4, R.id.constraint_layout5, R.id.constraint_layout6,
            R.id.constraint_layout7, R.id.constraint_layout8, R.id.constraint_layout9, R.id.tv_logout, R.id.constraint_layout11, R.id.constraint_layout12, R.id.constraint_layout13})
    public void onClickViewed(View v) {
        switch (v.getId()) {
            case R.id.constraint_layout1:
                //绑定手机号
                if (ObjectUtils.isEmpty(tvPhone.getText().toString())) {
                    Bundle bundle = new Bundle();
                    ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
                }
                break;
            case R.id.constraint_layout2:
                //青少年模式
                ToastUtils.showShort("青少年模式");
                break;
            case R.id.constraint_layout3:
                break;
            case R.id.constraint_layout4:
                //通知设置
                ActivityUtils.startActivity(NoticeSettingActivity.class);
                break;
            case R.id.constraint_layout5:
                //隐私设置
                ActivityUtils.startActivity(PrivacySettingActivity.class);
                break;
            case R.id.constraint_layout6:
                //隐私条款
                H5WebActivity.start(getString(R.string.privacy_url), 0);
                break;
            case R.id.constraint_layout7:
                //未成年人
                ToastUtils.showShort("未成年人使用及付费限制条款通知");
                break;
            case R.id.constraint_layout8:
                //清除缓存
                CacheUtils.clearAllCache(this);
                tvCache.setText("0M");
                break;
            case R.id.constraint_layout9:
                //检测新版本
                int version_code = SPStaticUtils.getInt("VERSION_CODE", 1);
                // 获取本地的版本号
                if (version_code > AppUtils.getAppVersionCode()) {
                    // 说明有最新的版本
                    checkUpgrade();
                } else {
                    ToastUtils.showShort("已是最新版本！");
                }
                break;
            case R.id.tv_logout:
                //退出登录
                showLogoutDialog();
                break;
            case R.id.constraint_layout11:
                ActivityUtils.startActivity(ContactUsActivity.class);
                break;
            case R.id.constraint_layout12:
                ActivityUtils.startActivity(BlackListActivity.class);
                break;
            case R.id.constraint_layout13:
                ActivityUtils.startActivity(ChargeSettingActivity.class);
                break;
        }
    }

    /**
     * Only the positive button leads to logout; the negative callback does nothing and the dialog
     * just closes.
     */
    public final void showLogoutDialog() {
        EasyDialogs.createDialog(this, "温馨提示", "确定退出当前账号？", "确定", "取消", true, new EasyDialogs.DialogCallback() {
            @Override
            public void onPositive() {
                logout();
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    //登出
    public final void logout() {
        // These two values are read before clear() so they survive it; reading them afterwards
        // would return the defaults false and -1.
        boolean isEverOpenSearchConfig = SPStaticUtils.getBoolean("SHOW_RECOMMEND",false);
        int currentDay = SPUtils.getInstance().getInt("RECOMMEND_DAY", -1);
        SPStaticUtils.clear();
        // isFirstOpen is written after the clear, so it stays false once a user has logged out.
        SPStaticUtils.put("isFirstOpen",false);
        SPUtils.getInstance().put("RECOMMEND_DAY", currentDay);
        SPUtils.getInstance().put("SHOW_RECOMMEND", isEverOpenSearchConfig);
        // Order: end the RongIM session, close MainActivity, open LoginActivity, then close this
        // screen.
        RongIM.getInstance().logout();
        ActivityUtils.finishActivity(MainActivity.class);
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
    }

    public final void checkUpgrade() {

        HttpPostRequest post = HttpClient.getServiceByTag("/app/upgrade");
        // bindUntilDestroy ties the request to this activity's lifetime. Errors are dropped
        // silently in onHttpError.
        post.compose(this.bindUntilDestroy());
        post
                .execute(new HttpCallback<VersionData>() {
                    @Override
                    public void onHttpError(String retCode, String retMsg) {
                    }

                    @Override
                    public void onHttpSuccess(VersionData data) {
                        LogUtils.i(data.getVid() + " " + AppUtils.getAppVersionCode());
                        // A download starts only when the server's vid is above the installed
                        // version code.
                        if (data != null && data.getVid() > AppUtils.getAppVersionCode()) {
                            startDownload(data);
                        }
                    }
                });

    }

    public final void startDownload(VersionData data) {
        UpdateConfiguration updateConfig = new UpdateConfiguration();
        updateConfig.setEnableLog(false);

        updateConfig.setJumpInstallPage(true);
        updateConfig.setShowNotification(true);

        // The enforce flag drives both settings: an enforced update is forced and shows no
        // background toast, while an optional one shows it.
        updateConfig.setShowBgdToast(!data.getEnforce());
        updateConfig.setForcedUpgrade(data.getEnforce());

        // The downloader is bound to the current top activity. The APK is saved as "update.apk"
        // and described with the code, name and remark from VersionData.
        DownloadManager apkDownloader = DownloadManager.getInstance(ActivityUtils.getTopActivity());
        apkDownloader.setApkName("update.apk");
        apkDownloader.setApkUrl(data.getUrl());
        apkDownloader.setSmallIcon(R.mipmap.ic_launcher);
        apkDownloader.setShowNewerToast(true);
        apkDownloader.setConfiguration(updateConfig);
        apkDownloader.setApkVersionCode(data.getVid());
        apkDownloader.setApkVersionName(data.getVersion_name());
        apkDownloader.setApkDescription(data.getRemark());
        apkDownloader.download();
    }
}

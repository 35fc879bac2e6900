package com.garlenor.love.project.module.home;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.config.ActivityConfig;
import app.http.HttpClient;
import app.http.codec.ParamEncoder;
import app.http.request.HttpPostRequest;
import app.http2.HttpCallback;
import app.permission.PermissionRequester;
import app.store.UserManager;
import app.dialog.AppDialog;
import app.dialog.GiftDialogFactory;
import app.dialog.RechargeDialogFragment;
import app.chat.support.LocationHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.elderix.libbase.http.model.ApiResult;
import com.obdalio.app.R;
import com.garlenor.love.project.model.data.PushIndexListData;
import com.garlenor.love.project.model.data.VersionData;
import com.garlenor.love.project.model.event.HomeEvent;
import com.garlenor.love.project.module.home.adapter.PushIndexAdapter;
import com.garlenor.love.project.module.mine.MineFragment;
import com.garlenor.love.project.module.news.NewsFragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements RongIMClient.ConnectionStatusListener {
    @BindView(R.id.svga_gift)
    public SVGAImageView svgaImageView;

    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.iv_city)
    public ImageView ivCity;
    @BindView(R.id.tv_news)
    public TextView tvNews;
    @BindView(R.id.tv_unread_count)
    public TextView tvUnreadCount;
    @BindView(R.id.rl_unread)
    public RelativeLayout rlUnread;
    @BindView(R.id.iv_news)
    public ImageView ivNews;
    @BindView(R.id.tv_mine)
    public TextView tvMine;
    @BindView(R.id.iv_mine)
    public ImageView ivMine;

    public int tabIndex;
    public long lastBackPressTime = 0;
    public HomeFragment homeFragment;
    public NewsFragment newsFragment;
    public MineFragment mineFragment;

    @Override
    public void initView() {
        RongIM.setConnectionStatusListener(this);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        if (newsFragment == null) {
            newsFragment = new NewsFragment();
        }
        new SVGAParser(this);
        tabIndex = 0;
        loadMultipleRootFragment(R.id.fl_fragment_container, tabIndex, homeFragment, newsFragment, mineFragment);
        refreshTabSelection();
        if (SPStaticUtils.getInt("VERSION_CODE", 1) > AppUtils.getAppVersionCode()) {
            checkUpgrade();
        } else {
            //检测是否可领取红包
            if (SPUtils.getInstance().getBoolean("canTakeRedPkg" + UserManager.getInstance().getUserId(), true)) {
                checkCanTakeRedPackage();
            } else if (!SPUtils.getInstance().getBoolean("SHOW_RECOMMEND", false) && Calendar.getInstance().get(Calendar.DATE) != SPUtils.getInstance().getInt("RECOMMEND_DAY", -1) && UserManager.getInstance().getUserData().getInfo().getSex() == 1) {
                showRecommendDialog();
            }
        }

        requestLocationPermission();
        registerUnreadObserver();
        ///激活API
        activateAccount();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void updateActivityConfig(ActivityConfig activityConfig) {
        super.updateActivityConfig(activityConfig);
        activityConfig.setTitleBarEnabled(false);
        activityConfig.setEventBusEnabled(true);
    }

    @Override
    public void onAttachedToWindow() {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
    }

    /**
     * 检测是否可领取红包
     */
    public final void checkCanTakeRedPackage() {
        HttpPostRequest request = HttpClient.post("/v1/user/can_take_red_package");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<String>() {
            @Override
            public void onHttpSuccess(ApiResult<String> data) {
                if (data.isResultSuccess()) {
                    boolean canTake = JsonUtils.getBoolean(data.getResultData(), "can_take");
                    SPUtils.getInstance().put("canTakeRedPkg" + UserManager.getInstance().getUserId(), canTake);
                    if (canTake) {
                        openRedPkgDialog(MainActivity.this);
                    } else {
                        //新人推荐好友弹窗
                        if (!SPUtils.getInstance().getBoolean("SHOW_RECOMMEND", false) && Calendar.getInstance().get(Calendar.DATE) != SPUtils.getInstance().getInt("RECOMMEND_DAY", -1) && UserManager.getInstance().getUserData().getInfo().getSex() == 1) {
                            openRecommendDialog(MainActivity.this);
                        }
                    }
                }
            }

            @Override
            public void onHttpError(String errCode, String errMsg) {
            }

            @Override
            public void onHttpSuccess(String data) {
            }
        });
    }

    /**
     * 活跃账号
     */
    public final void activateAccount() {
        HttpPostRequest request = HttpClient.post("/v1/account/active");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<Object>() {
            @Override
            public void onHttpError(String errCode, String errMsg) {

            }

            @Override
            public void onHttpSuccess(Object data) {

            }
        });
    }

    /**
     * 检测软件更新
     */
    public final void checkUpgrade() {
        HttpPostRequest request = HttpClient.post("/app/upgrade");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<VersionData>() {
            @Override
            public void onHttpSuccess(VersionData data) {
                LogUtils.i(data.getVid() + " " + AppUtils.getAppVersionCode());
                if (data != null && data.getVid() > AppUtils.getAppVersionCode()) {
                    showUpgradeDialog(MainActivity.this, data);
                }
            }

            @Override
            public void onHttpError(String errCode, String errMsg) {

            }
        });
    }

    /**
     * 请求定位权限
     */
    public final void requestLocationPermission() {
        PermissionRequester.requestPhoneLocationStorage(this::requestLocation, new PermissionRequester.PermissionGrantedCallback() {
            @Override
            public void onDenied() {

            }
        }, new PermissionRequester.PermissionDeniedCallback() {
            @Override
            public void onForeverDenied() {

            }
        });
    }

    /**
     * 请求定位
     */
    public final void requestLocation() {

        LocationHelper.startLocation((AMapLocation location) -> {
            if (ObjectUtils.isNotEmpty(location) && ObjectUtils.isNotEmpty(location.getCity())) {
                LocationHelper.saveLocation(location.getLongitude(), location.getLatitude(), location.getCity(), location.getProvince(), location.getCityCode());
                //保存到后台
                uploadLocation();
            }

        });
    }

    /**
     * 上传地理位置
     */
    public final void uploadLocation() {
        Map<String, Object> params = new HashMap<>();
        params.put("longitude", Float.valueOf(SPStaticUtils.getString("location_longitude")));
        params.put("latitude", Float.valueOf(SPStaticUtils.getString("location_latitude")));

        params.put("city", SPStaticUtils.getString("location_city"));
        params.put("province", SPStaticUtils.getString("location_province"));
        params.put("citycode", SPStaticUtils.getString("location_code"));

        HttpPostRequest request = HttpClient.post("/v1/city/upload_location");
        request.setBody(ParamEncoder.encode(params));
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<Object>() {
            @Override
            public void onComplete() {
                LocationHelper.stopLocation();
            }

            @Override
            public void onHttpError(String errCode, String errMsg) {
            }

            @Override
            public void onHttpSuccess(Object data) {
            }
        });
    }

    /**
     * 更新版本
     *
     * @param versionData
     */
    public final void showUpdateDialog(VersionData versionData) {
        UpdateConfiguration updateConfig = new UpdateConfiguration();
        updateConfig.setEnableLog(false);
        updateConfig.setJumpInstallPage(true);
        updateConfig.setShowNotification(true);
        updateConfig.setShowBgdToast(!versionData.getEnforce());
        updateConfig.setForcedUpgrade(versionData.getEnforce());
        DownloadManager downloadManager = DownloadManager.getInstance(ActivityUtils.getTopActivity());
        downloadManager.setApkName("qulian.apk");
        downloadManager.setApkUrl(versionData.getUrl());
        downloadManager.setSmallIcon(R.mipmap.ic_launcher);
        downloadManager.setShowNewerToast(true);
        downloadManager.setConfiguration(updateConfig);
        downloadManager.setApkVersionCode(versionData.getVid());
        downloadManager.setApkVersionName(versionData.getVersion_name());
        downloadManager.setApkDescription(versionData.getRemark());
        downloadManager.download();
    }

    /**
     * 推荐好友搭讪弹窗
     */
    public final void showRecommendDialog() {
        AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_chat_up_once, Gravity.CENTER);
        RecyclerView recyclerView = dialog.findViewById(io.rong.callkit.R.id.recyclerView);
        ImageView ivSend = dialog.findViewById(R.id.iv_send_dashan);
        TextView tvChecked = dialog.findViewById(R.id.tv_show_again);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        recyclerView.setHasFixedSize(true);
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);

        recyclerView.setLayoutManager(layoutManager);
        PushIndexAdapter adapter = new PushIndexAdapter();
        recyclerView.setAdapter(adapter);
        List<PushIndexListData.PushIndexListBean> pushList = new ArrayList<>();
        //同城推荐
        HttpPostRequest request = HttpClient.post("/v1/city/recommend_friend");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<PushIndexListData>() {
            @Override
            public void onHttpSuccess(PushIndexListData data) {
                if (data != null && data.getUser_list().size() > 0) {
                    pushList.clear();
                    pushList.addAll(data.getUser_list());
                    adapter.setNewData(pushList);
                    dialog.show();
                }
            }

            @Override
            public void onHttpError(String errCode, String errMsg) {
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                pushList.get(position).setChecked(!pushList.get(position).isChecked());
                adapter.setNewData(pushList);
            }
        });

        tvChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvChecked.setSelected(!tvChecked.isSelected());
            }
        });

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //搭讪
                List<Integer> acostList = new ArrayList<>();
                for (int i = 0; i < pushList.size(); i++) {
                    if (pushList.get(i).isChecked()) {
                        acostList.add(pushList.get(i).getUid());
                    }
                }
                if (acostList.size() > 0) {
                    SPUtils.getInstance().put("RECOMMEND_DAY", Calendar.getInstance().get(Calendar.DATE));
                    accostFriends(MainActivity.this, acostList);
                    dialog.dismiss();
                } else {
                    ToastUtils.showShort("搭讪对象不能为空哦~");
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SPUtils.getInstance().put("SHOW_RECOMMEND", tvChecked.isSelected());
            }
        });
        ivClose.setOnClickListener(view -> dialog.dismiss());
    }

    public static void openRecommendDialog(MainActivity activity) {
        activity.showRecommendDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventThread(HomeEvent homeEvent) {
        if (homeEvent.getType() == 1) {
            tabIndex = 1;
            showFragment(newsFragment);
        } else {
            tabIndex = 0;
            showFragment(homeFragment);
        }

    }

    @OnClick({R.id.ll_city, R.id.ll_mine, R.id.rl_news})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                tabIndex = 0;
                showFragment(homeFragment);
                break;
            case R.id.rl_news:
                tabIndex = 1;
                showFragment(newsFragment);
                break;
            case R.id.ll_mine:
                tabIndex = 2;
                showFragment(mineFragment);
                break;
        }
    }

    public void showFragment(SupportFragment supportFragment) {
        refreshTabSelection();
        showHideFragment(supportFragment);
    }

    //禁用后不再检测
    public boolean badgeEnabled = true;

    /**
     * 注册会话监听
     */
    public final void registerUnreadObserver() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
        RongIM.getInstance().setConversationToTop(Conversation.ConversationType.SYSTEM, "system", true, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

    }


    public UnReadMessageManager.IUnReadMessageObserver unreadObserver = count -> {
        if (count == 0) {
            rlUnread.setVisibility(View.GONE);
            updateBadge(0);
        } else {
            if (badgeEnabled) {
                updateBadge(count);
            }
            rlUnread.setVisibility(View.VISIBLE);
            tvUnreadCount.setText(count + "");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
    }

    public int notificationId = 0;

    /**
     * 设置 Badge
     *
     * @param badgeCount
     */
    public final void updateBadge(int badgeCount) {
        if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            setHuaweiBadge(badgeCount);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            setVivoBadge(badgeCount);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            setNotificationBadge(badgeCount);
        }
    }

    /**
     * 设置华为手机的角标提示
     *
     * @param badgeCount
     */
    public final void setHuaweiBadge(int badgeCount) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", "com.obdalio.app");
            extra.putString("class", "com.garlenor.love.project.module.login.SplashActivity");
            extra.putInt("badgenumber", badgeCount);
            getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            badgeEnabled = false;
        }
    }

    /**
     * 设置VIVO手机角标提示
     *
     * @param badgeCount
     */
    public final void setVivoBadge(int badgeCount) {
        try {
            Intent intent = new Intent();
            intent.setAction("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", "com.obdalio.app");
            intent.putExtra("className", "com.garlenor.love.project.module.login.SplashActivity");
            intent.putExtra("notificationNum", badgeCount);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                intent.addFlags(0x01000000);
            }
            sendBroadcast(intent);
        } catch (Exception e) {
            badgeEnabled = false;
        }
    }

    /**
     * 设置小米角标提示
     *
     * @param badgeCount
     */
    public final void setNotificationBadge(int badgeCount) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent launcherIntent = new Intent(this, MainActivity.class);
            PendingIntent contentItent = PendingIntent.getActivity(this, 0, launcherIntent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "badge");
            builder.setContentTitle("通知消息");
            builder.setContentText("您有" + badgeCount + "条未读消息");
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setAutoCancel(true);
            builder.setContentIntent(contentItent);
            builder.setChannelId("badge");
            builder.setNumber(badgeCount);
            builder.setBadgeIconType(1);
            Notification mNotification = builder.build();
            try {
                Object miuiNotification = mNotification.getClass().getDeclaredField("extraNotification").get(mNotification);
                miuiNotification.getClass().getDeclaredMethod("setMessageCount", int.class).invoke(miuiNotification, badgeCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notificationManager.notify(notificationId, mNotification);
        } catch (Exception e) {
            badgeEnabled = false;
        }
    }

    public final void clearTabSelection() {
        tvCity.setSelected(false);
        tvMine.setSelected(false);
        tvNews.setSelected(false);
        ivCity.setSelected(false);
        ivMine.setSelected(false);
        ivNews.setSelected(false);
    }

    /**
     * 刷新底部栏选中状态
     */
    public final void refreshTabSelection() {
        clearTabSelection();
        switch (tabIndex) {
            case 0:
                tvCity.setSelected(true);
                ivCity.setSelected(true);
                break;
            case 1:
                tvNews.setSelected(true);
                ivNews.setSelected(true);
                break;

            case 2:
                tvMine.setSelected(true);
                ivMine.setSelected(true);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnBackPress();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    public void exitOnBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }

    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        LogUtils.i("onChanged connectionStatus = " + connectionStatus.getMessage() + " " + connectionStatus.getValue());
    }

    /**
     * 搭讪好友
     */
    public final void accostFriendsRequest(List<Integer> uidList) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid_list", uidList);
        HttpPostRequest httpRequest = HttpClient.post("/v1/city/accost_friend");
        httpRequest.setParams(params);
        httpRequest.bindLifecycle(bindUntilDestroy());
        httpRequest.execute(new HttpCallback<Object>() {
            @Override
            public void onHttpSuccess(ApiResult<Object> data) {
                if (data.isResultSuccess()) {
                    if (svgaImageView != null) {
                        svgaImageView.setVisibility(View.VISIBLE);
                        svgaImageView.setLoops(1);
                        svgaImageView.startAnimation();
                        svgaImageView.setCallback(new SVGACallback() {

                            @Override
                            public void onFinished() {
                                if (svgaImageView != null) {
                                    svgaImageView.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onStep(int frame, double percentage) {

                            }

                            @Override
                            public void onRepeat() {

                            }
                        });
                    }
                } else {
                    if (data.getCode() == 1010) {
                        new RechargeDialogFragment().show(getSupportFragmentManager(), null);
                    } else {
                        ToastUtils.showShort(data.getMsg());
                    }
                }

            }

            @Override
            public void onHttpError(String errCode, String errMsg) {

            }

            @Override
            public void onHttpSuccess(Object data) {
            }
        });
    }

    /**
     * 新人开宝箱弹窗
     */
    public final void showRedPkgDialog() {

        AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_red_pkg, Gravity.CENTER);
        ImageView ivRedPkg = dialog.findViewById(R.id.iv_red_pkg);//新人开宝箱
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ivRedPkg.setOnClickListener(v -> {
            dialog.dismiss();
            takeRedPackage();
        });
        ivClose.setOnClickListener(v -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * 领取红包
     */
    public final void takeRedPackage() {
        HttpPostRequest request = HttpClient.post("/v1/user/take_red_package");
        request.bindLifecycle(bindUntilDestroy());
        request.execute(new HttpCallback<String>() {
            @Override
            public void onHttpSuccess(ApiResult<String> data) {
                if (data.isResultSuccess()) {
                    String coins = JsonUtils.getString(data.getResultData(), "coins", "");
                    int coinsType = JsonUtils.getInt(data.getResultData(), "coins_type", 1);
                    showTakeRedPkgDialog(MainActivity.this, coins, coinsType);
                } else {
                    //新人推荐好友弹窗
                    if (!SPUtils.getInstance().getBoolean("SHOW_RECOMMEND", false) && Calendar.getInstance().get(Calendar.DATE) != SPUtils.getInstance().getInt("RECOMMEND_DAY", -1) && UserManager.getInstance().getUserData().getInfo().getSex() == 1) {
                        openRecommendDialog(MainActivity.this);
                    }
                }
            }

            @Override
            public void onHttpSuccess(String data) {
            }

            @Override
            public void onHttpError(String errCode, String errMsg) {

            }
        });
    }

    /**
     * 开宝箱 领款弹窗
     */
    public final void showTakeRedPkgDialogWithCoins(String coins, int coinsType) {
        AppDialog dialog = GiftDialogFactory.getInstance().createDialogWithGravity(this, R.layout.dialog_take_red_pkg, Gravity.CENTER);
        View ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> dialog.dismiss());
        View ivKnow = dialog.findViewById(R.id.iv_know);
        ivKnow.setOnClickListener(view -> dialog.dismiss());

        //红包 金额
        TextView tvCoin = dialog.findViewById(R.id.tv);
        tvCoin.setText(coinsType == 1 ? "金币" : "钻石");
        TextView tvGold = dialog.findViewById(R.id.tv_gold);
        tvGold.setText(coins);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //新人推荐好友弹窗
                if (!SPUtils.getInstance().getBoolean("SHOW_RECOMMEND", false) && Calendar.getInstance().get(Calendar.DATE) != SPUtils.getInstance().getInt("RECOMMEND_DAY", -1) && UserManager.getInstance().getUserData().getInfo().getSex() == 1) {
                    openRecommendDialog(MainActivity.this);
                }
            }
        });
        dialog.show();
    }

    public static void openRedPkgDialog(MainActivity activity) {
        activity.showRedPkgDialog();
    }

    public static void showUpgradeDialog(MainActivity activity, VersionData versionData) {
        activity.showUpdateDialog(versionData);
    }


    public static void showTakeRedPkgDialog(MainActivity activity, String money, int coinsType) {
        activity.showTakeRedPkgDialogWithCoins(money, coinsType);
    }

    public static void accostFriends(MainActivity activity, List<Integer> acostList) {
        activity.accostFriendsRequest(acostList);

    }

}

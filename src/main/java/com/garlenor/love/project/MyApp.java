package com.garlenor.love.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.garlenor.love.project.model.data.GiftPushMessage;
import com.garlenor.love.project.model.event.SendGiftEvent;
import com.garlenor.love.project.module.news.ConversationActivity;
import com.garlenor.love.project.service.CheckVersionService;
import com.garlenor.love.project.service.InitAppService;
import com.obdalio.app.R;
import com.syrovan.DebugService;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.camera.CallCameraHelper;
import app.chat.provider.GiftPushMessageProvider;
import app.chat.provider.HtmlPushMessageProvider;
import app.chat.support.AppConfigHelper;
import app.chat.support.RongImHelper;
import app.chat.widget.GiftExtensionConfig;
import app.config.AppContext;
import app.config.Config;
import app.debug.ExtraData;
import app.debug.PrefsExtraDataProvider;
import app.interceptor.ImHeaderInterceptor;
import app.interceptor.TokenExpiredInterceptor;
import app.store.DatabaseManager;
import app.store.UserManager;
import app.util.JsonUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.utils.RouteUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: sets up the utility library, the config store, the database, the HTTP client
 * with its two interceptors, WeChat, the chat kit with the app's message providers, plugins and
 * the listener that plays arriving gifts, and loads the server's config tables; then starts
 * the beauty SDK, installs the debug tools' store, and starts the app's services (the version check
 * only while a session exists) and the debug tools' shake detector.
 */
public class MyApp extends Application {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String RONG_APP_KEY = "YOUR_RONG_APP_KEY";
    public static IWXAPI wxApi;
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getContext works for everything started later in this method.
        context = this;
        // Must run before any call into the utility library, such as its toast and bar helpers.
        Utils.init(this);
        AppContext.setContext(this);
        Config.getInstance().markInitialized();
        // The database has to be open before the config tables are loaded or queried.
        DatabaseManager.init(this);
        // The HTTP client must be set up before the chat connect and the config load, since both
        // can go to the network.
        initHttp(this, getString(R.string.base_url));

        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);

        RongIM.init(this, RONG_APP_KEY);
        RongConfigCenter.conversationConfig().addMessageProvider(new GiftPushMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new HtmlPushMessageProvider());
        // Each arriving gift message posts its gift id, sender and target to EventBus, so
        // whichever screen is showing can play it. Other message types only fall through to the
        // return.
        IMCenter.getInstance().addOnReceiveMessageListener((message, left) -> {
            if (message.getContent() instanceof GiftPushMessage) {
                // The id is read from the message's JSON content, whose shape is
                // {"id":..,"count":..}.
                int giftId = JsonUtils.getInt(((GiftPushMessage) message.getContent()).getContent(), "id");
                EventBus.getDefault().post(new SendGiftEvent(message.getTargetId(), message.getSenderUserId(), giftId));
            }
            return false;
        });
        RongExtensionManager.getInstance().setExtensionConfig(new GiftExtensionConfig());
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ConversationActivity.class);
        // An IM token is stored only while a session exists. Without one there is nothing to
        // connect.
        if (!TextUtils.isEmpty(UserManager.getInstance().getImToken())) {
            RongImHelper.connect(UserManager.getInstance().getImToken());
        }

        AppConfigHelper.loadAllConfigs();

        CallCameraHelper.initSdk(this);
        ExtraData.provider = new PrefsExtraDataProvider(this);
        startService(new Intent(this, InitAppService.class));
        if (!TextUtils.isEmpty(UserManager.getInstance().getImToken())) {
            // A foreground service must call startForeground soon after it starts, or Android
            // stops the app.
            ContextCompat.startForegroundService(this, new Intent(this, CheckVersionService.class));
        }
        startService(new Intent(this, DebugService.class));
    }

    /**
     * Points the HTTP client at the backend.
     */
    public static void initHttp(Context context, String baseUrl) {
        Config.getInstance().initHttp(context, baseUrl, true, new ImHeaderInterceptor(), new TokenExpiredInterceptor());
    }
}

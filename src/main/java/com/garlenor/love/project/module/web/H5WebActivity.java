/*
 * Shows a web page in an AgentWeb view and lets the page's JavaScript call back into the app.
 * start packs a URL and a title flag into extras, and initView reads them, shows or hides the
 * title bar, builds the web view inside the container and loads the URL. It then registers a
 * JavaScript object named AndroidFunction. Resume, pause and destroy are forwarded to the web
 * view. Back and key events go to the page history first, and a login-success event is handled
 * like a back press.
 */
package com.garlenor.love.project.module.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlenor.love.project.model.event.LoginSuccEvent;
import com.garlenor.love.project.module.login.LoginActivity;
import com.garlenor.love.project.module.mine.InviteFriendActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.DefaultWebClient;

import app.config.ActivityConfig;
import app.base.BaseActivity;

import io.rong.callkit.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5WebActivity extends BaseActivity {

    @BindView(R.id.container)
    public LinearLayout mLinearLayout;
    @BindView(com.obdalio.app.R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(io.rong.imkit.R.id.tv_title)
    public TextView tvTitle;

    /**
     * Set only in initView; onResume, onPause, onDestroy and onKeyDown use it without a null
     * check, so they rely on initView having run.
     */
    public AgentWeb agentWeb;
    public String loadUrl;
    /**
     * A value of 0 shows the title bar; any other value hides it and makes the status bar
     * transparent.
     */
    public int hasTitle;

    /**
     * Example: start(url, 0) opens with the title bar visible, and start(url, 1) opens without it.
     */
    public static void start(String url, int hasTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("load_web_url", url);
        bundle.putInt("has_title", hasTitle);
        ActivityUtils.startActivity(bundle, H5WebActivity.class);
    }

    /**
     * With no extras, loadUrl stays null and hasTitle stays 0. getInt also returns 0 for a missing
     * key, so the title bar shows by default.
     */
    public final void parseIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            loadUrl = getIntent().getExtras().getString("load_web_url");
            hasTitle = getIntent().getExtras().getInt("has_title");
            LogUtils.i("webLoadUrl = " + loadUrl);
        }
    }

    @Override
    public int getLayout() {
        return com.obdalio.app.R.layout.activity_web_h5;
    }

    /**
     * The override is empty and does not call super, so no inherited attach behaviour runs.
     */
    @Override
    public void onAttachedToWindow() {
    }

    @Override
    public void updateActivityConfig(ActivityConfig activityConfig) {
        super.updateActivityConfig(activityConfig);
        // The base title bar is turned off because this layout has its own rl_title. The event bus
        // must be enabled for onEventMainThread to receive LoginSuccEvent.
        activityConfig.setShowTitleBar(false);
        activityConfig.setUseEventBus(true);
    }

    @Override
    public void initView() {
        parseIntentExtras();
        if (hasTitle == 0){
            rlTitle.setVisibility(View.VISIBLE);
            // The status-bar-height top margin keeps the custom title bar from drawing under the
            // status bar.
            BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(io.rong.imkit.R.color.app_color));
        } else {
            BarUtils.setStatusBarColor(this, ColorUtils.getColor(android.R.color.transparent));
            rlTitle.setVisibility(View.GONE);
        }
        long start = System.currentTimeMillis();

        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator();

        builder.setWebChromeClient(webChromeClient);
        builder.setWebViewClient(webViewClient);
        builder.setMainFrameErrorView(com.obdalio.app.R.layout.agentweb_error_page, -1);
        builder.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        builder.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK);
        builder.interceptUnkownUrl();
        AgentWeb.PreAgentWeb preAgentWeb = builder.createAgentWeb();

        // ready must come before go. go loads loadUrl and returns the AgentWeb instance that every
        // later method uses.
        preAgentWeb.ready();

        agentWeb = preAgentWeb.go(loadUrl);
        LogUtils.d("init used time:" + (System.currentTimeMillis() - start));
        // Methods exposed to the page's JavaScript
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidFunction", new Object() {

            @JavascriptInterface
            public void GoBackClick() {
                LogUtils.i("GoBackClick  " + Thread.currentThread().getName());
                // Going back touches the web view, so the call is posted to the UI thread; GoLogin
                // and GoPoster only start activities and run in place.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressedSupport();
                    }
                });
            }

            @JavascriptInterface
            public void GoLogin() {
                LogUtils.i("GoLogin");
                ActivityUtils.startActivity(LoginActivity.class);
            }

            @JavascriptInterface
            public void GoPoster() {
                LogUtils.i("GoPoster");
                ActivityUtils.startActivity(InviteFriendActivity.class);
            }
        });
    }


    @Override
    public void onResume() {
        // The web view is resumed before super, paused before super and destroyed after super, so
        // it is paused before the activity pauses.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb consumes the key (for back, by stepping back in page history), the key stops
        // here; otherwise default handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressedSupport() {
        // back() returns false when no page history remains, and only then does the activity
        // finish; if agentWeb is still null, nothing happens.
        if (agentWeb != null && !agentWeb.back()) {
            finish();
        }
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A page title replaces the header text only when it is non-empty, so a page without a
            // title keeps the previous text.
            if (tvTitle != null && ObjectUtils.isNotEmpty(title)) {
                tvTitle.setText(title);
            }
        }
    };

    @OnClick({R.id.iv_back})
    public void onClickViewed(View view) {
        switch (view.getId()) {
            // The back icon finishes at once and skips page history, unlike the hardware back key.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccEvent loginSuccEvent) {
        onBackPressedSupport();
    }
}

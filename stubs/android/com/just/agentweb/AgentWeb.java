// Stand-in for AgentWeb (not served): a WebView put into a parent view, with JavaScript on, the
// app's clients, an error page layout, key and back handling through the page history.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Goes back in the page history; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams params;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        final AgentBuilder agent;

        IndicatorBuilder(AgentBuilder agent) {
            this.agent = agent;
        }

        /**
         * No progress indicator is added, though the library shows a default bar.
         */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(agent);
        }
    }

    public static class CommonBuilder {
        final AgentBuilder agent;
        android.webkit.WebChromeClient chromeClient;
        android.webkit.WebViewClient viewClient;
        int errorLayout;

        CommonBuilder(AgentBuilder agent) {
            this.agent = agent;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        /**
         * clickViewId is ignored, so tapping the error view reloads nothing, unlike AgentWeb.
         */
        public CommonBuilder setMainFrameErrorView(int layout, int clickViewId) {
            errorLayout = layout;
            return this;
        }

        /**
         * This and the two setters below ignore their arguments, so unknown URL schemes are not
         * intercepted and only the app's client decides on overrides.
         */
        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        final CommonBuilder common;
        WebView webView;

        PreAgentWeb(CommonBuilder common) {
            this.common = common;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            AgentBuilder agent = common.agent;
            webView = new WebView(agent.activity);
            webView.getSettings().setJavaScriptEnabled(true);
            if (common.chromeClient != null) {
                webView.setWebChromeClient(common.chromeClient);
            }
            View error = common.errorLayout == 0 ? null
                    : LayoutInflater.from(agent.activity).inflate(common.errorLayout, agent.parent, false);
            android.webkit.WebViewClient client = common.viewClient;
            webView.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return client != null && client.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (client != null) {
                        client.onPageStarted(view, url, favicon);
                    }
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError failure) {
                    if (error != null && request.isForMainFrame() && error.getParent() == null) {
                        agent.parent.addView(error, agent.params);
                        view.setVisibility(View.GONE);
                    }
                }
            });
            agent.parent.addView(webView, agent.params);
            return this;
        }

        public AgentWeb go(String url) {
            if (webView == null) {
                ready();
            }
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}

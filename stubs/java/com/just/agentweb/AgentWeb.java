// Stand-in for AgentWeb (com.just.agentweb), a library no registry serves: builds an Android
// WebView into the given parent, with an optional progress bar, and hands every call on to it.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import android.content.res.ColorStateList;

/**
 * Here the builder chain does all its work in createAgentWeb: it makes the WebView with JavaScript
 * and DOM storage on, wraps it in a FrameLayout with an optional 2dp progress bar at the top, sets
 * the clients and adds the frame to the parent, so the page is already attached before go is
 * called.
 */
public class AgentWeb {
    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.jsInterfaceHolder = new JsInterfaceHolder(webView);
        this.webCreator = new WebCreator(webView);
        this.webLifeCycle = new WebLifeCycle(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator;
        int indicatorColor;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.indicator = true;
            builder.indicatorColor = color;
            return new CommonBuilder(builder);
        }

        public CommonBuilder closeIndicator() {
            builder.indicator = false;
            return new CommonBuilder(builder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder builder;

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            builder.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            builder.webChromeClient = webChromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            Activity activity = builder.activity;
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            FrameLayout frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
            if (builder.indicator) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                bar.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                        activity.getResources().getDisplayMetrics());
                frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
                chromeClient.indicator = bar;
            }
            webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
            webView.setWebChromeClient(chromeClient);
            if (builder.layoutParams != null) {
                builder.parent.addView(frame, builder.layoutParams);
            } else {
                builder.parent.addView(frame);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing in this stub, because createAgentWeb has already built and attached the
         * WebView, whereas the library's ready performs its setup step here.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }

    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}

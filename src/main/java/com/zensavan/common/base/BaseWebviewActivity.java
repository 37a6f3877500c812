/*
 * Abstract activity that shows the page named by the "url" intent extra in an AgentWeb view, with
 * the page title displayed in the custom title bar. onCreate finishes at once if the extra is
 * empty; otherwise it syncs cookies, builds the web view inside ll_web and starts loading. Page
 * JavaScript can reach the activity under the name "android" and close it through finishPage.
 * onPause, onResume and onDestroy forward to the web lifecycle whenever an AgentWeb instance
 * exists.
 */
package com.zensavan.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.R;
import com.zensavan.common.widget.CustomTitlebar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

/**
 * web页面基类
 */
public abstract class BaseWebviewActivity extends BaseActivity {
    private AgentWeb agentWeb;

    String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        url = getIntent().getStringExtra("url");
        LinearLayout webContainer = findViewById(R.id.ll_web);
        CustomTitlebar titleBar = findViewById(R.id.titleBar);
        // Checked before anything is built, so for an empty url agentWeb stays null and the
        // lifecycle overrides skip it.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // The title bar's left button acts like the system back key.
        titleBar.setLeftClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        // Cookies are synced before go(url), so the first request already carries them.
        initCookies();

        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.color_line_normal))
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                })
                .setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Each title reported by the page replaces the title bar text.
                        titleBar.setCenterText(title);
                    }

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        VdsAgent.onProgressChangedStart(view, newProgress);
                        super.onProgressChanged(view, newProgress);
                        VdsAgent.onProgressChangedEnd(view, newProgress);
                    }
                })
                .createAgentWeb().ready().go(url);

        // Exposes this activity to page scripts as "android", so methods marked
        // @JavascriptInterface, such as finishPage, can be called from the page.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", this);

    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity and resumed after it.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    protected void initCookies(){
        if (!TextUtils.isEmpty(url)){
            // If the page URL contains the fixed domain, the platform cookie is also set for that
            // full URL; the two cookies below are set for the domain itself on every call.
            if (url.contains(".vendor.example")){
                AgentWebConfig.syncCookie(url, "platform=Android");
            }
        }

        AgentWebConfig.syncCookie(".vendor.example", "platform=Android");
        AgentWebConfig.syncCookie(".vendor.example", "from=saasApp");

    }


    /**
     * Lets page JavaScript close this activity.
     */
    @JavascriptInterface
    public void finishPage() {
        finish();
    }



}

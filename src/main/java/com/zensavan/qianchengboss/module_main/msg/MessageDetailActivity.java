/*
 * Shows one message in full. It reads a MessageBean parcelled under "data" from the launching
 * intent, fills the title and the source/time header, and renders the HTML body in an
 * AgentWeb-managed WebView placed inside llWeb. loadData then reports the message's id as read to
 * the server, so messageBean must already be set by initView. The activity is exposed to page
 * script as "android", so the page can close it through finishPage. The lifecycle callbacks
 * forward pause, resume and destroy to agentWeb, so they rely on initView having created it.
 */
package com.zensavan.qianchengboss.module_main.msg;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.utils.HtmlUtils;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_main.databinding.ActivityMsgDetailBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

/**
 * @description:消息详情
 */
@Route(path = "/home/MessageDetailActivity")
public class MessageDetailActivity extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityMsgDetailBinding> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Created in initView and used by onPause, onResume and onDestroy to drive the WebView's own
     * lifecycle.
     */
    private AgentWeb agentWeb;
    private MessageBean messageBean;

    @Override
    protected ActivityMsgDetailBinding getVB() {
        return ActivityMsgDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // Precondition: the launching intent carries a MessageBean under the key "data"
        // (MessageFragment puts the tapped row's bean there). messageBean is dereferenced right
        // away and again later by updateRead.
        messageBean = getIntent().getParcelableExtra("data");

        String msgContent = messageBean.getMsgContent();

        viewBinding.titleBar.setLeftClickLisenter(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
        viewBinding.tvMsgTitle.setText(messageBean.getMsgTitle());
        // The source and creation time are joined by a full-width colon, so source "S" and time
        // "T" display as "S：T".
        viewBinding.tvMsgTime.setText(messageBean.getMsgSource() + "：" + messageBean.getCreateUserTime());

        // -1 is MATCH_PARENT, so the web view fills llWeb both ways; closeIndicator drops
        // AgentWeb's loading progress bar.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.llWeb, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .get();
        // Registers this activity as window.android for page script. Only methods annotated
        // @JavascriptInterface, here finishPage, can be called from the page.
        agentWeb.getJsInterfaceHolder().addJavaObject("android", this);

        WebView webView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        // Overview mode here, and the single-column layout set below, fit the message HTML to the
        // screen width instead of letting it scroll sideways, which matches the hidden scrollbars.
        webSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // JavaScript has to be on for the "android" bridge and for any script in the message body
        // to run.
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewClient webViewClient = new WebViewClient();
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(webViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient((WebView) webView, webViewClient);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // With no content the container is made INVISIBLE rather than GONE, so it keeps its place
        // in the layout and nothing is loaded.
        if (TextUtils.isNotEmpty(msgContent)) {
            viewBinding.llWeb.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewBinding.llWeb, View.VISIBLE);
            msgContent = HtmlUtils.setWebViewImage(msgContent);
            // A null base URL makes the WebView use about:blank as the document origin, so the
            // HTML has no site to resolve relative links against.
            webView.loadDataWithBaseURL(null, msgContent, "text/html; charset=UTF-8", "utf-8", null);
            VdsAgent.loadDataWithBaseURL(webView, null, msgContent, "text/html; charset=UTF-8", "utf-8", null);
        } else {
            viewBinding.llWeb.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewBinding.llWeb, View.INVISIBLE);
        }
    }


    @Override
    protected void loadData() {

        updateRead();
    }

    /**
     * Marks the message read on the server by its id. Both callbacks are empty, so neither result
     * changes this screen; the list screen has already flipped the row locally.
     */
    private void updateRead() {

        DataSource.get().htdApiService().updateRead(messageBean.getId())
                .compose(HtdResponseTransformer.handleHtdResult(false, MessageDetailActivity.this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {

                    @Override
                    public void onSuccess(BaseAppEntity<String> response) {
                    }

                    @Override
                    public void onFailure(Throwable e) throws Exception {

                    }
                });
    }

    /**
     * Called from page script through the "android" bridge to close the page. WebView runs such
     * calls on its own background thread, not the UI thread.
     */
    @JavascriptInterface
    public void finishPage() {
        this.finish();
    }

    /**
     * The WebView is paused before the superclass pause, and in onDestroy it is torn down before
     * the superclass destroy.
     */
    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}

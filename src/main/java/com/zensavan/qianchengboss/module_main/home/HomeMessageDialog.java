/*
 * Shows one message from a list in a fixed-size centred dialog, with its title, source and time as
 * text and its HTML body in an embedded web view. Previous and next buttons call injectData again
 * with the neighbouring index, so the dialog re-renders in place. injectData relies on initView
 * having already created webView, because bindWeb loads content into it. Each time a message is
 * shown, two requests report it as read, and their results are ignored.
 */
package com.zensavan.qianchengboss.module_main.home;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.MessageBean;
import com.zensavan.common.utils.HtmlUtils;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_main.databinding.DialogHomeMsgBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;

import java.util.List;

/**
 * 描述：消息公告对话框
 */
public class HomeMessageDialog extends BaseDialog<DialogHomeMsgBinding> {

    /**
     * Created in initView from the AgentWeb instance; bindWeb writes each message body into it.
     */
    private WebView webView;
    private AgentWeb agentWeb;
    public HomeMessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogHomeMsgBinding getVB() {
        return DialogHomeMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context context) {
        // Taps outside the dialog do not close it; the confirm button calls dismiss.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Converts the size of 315 by 430 pt to pixels for the current display.
        layoutParams.width = DensityUtils.pt2px(context, 315);
        layoutParams.height = DensityUtils.pt2px(context, 430);
        window.setAttributes(layoutParams);
        // The context is cast to Activity, so building this dialog with a non-Activity context
        // throws ClassCastException. The web view fills llWeb, because -1 is MATCH_PARENT in both
        // directions.
        agentWeb = AgentWeb.with((Activity) context)
                .setAgentWebParent(viewBinding.llWeb,new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .get();

        webView = agentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is attached through the NBS instrumentation wrapper instead of
        // webView.setWebViewClient.
        NBSWebLoadInstrument.setWebViewClient(webView,new WebViewClient());
        // SINGLE_COLUMN asks the web view to fit the body's content into the dialog's narrow
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * idx must lie in 0..list.size()-1, or list.get throws. The buttons are hidden at the ends, so
     * stepping stays in range. For example, with size 3, idx 0 hides only Before, idx 1 shows
     * both, and idx 2 hides only Next.
     */
    public void injectData(int idx, List<MessageBean> list) {
        MessageBean messageBean = list.get(idx);
        String msgContent = list.get(idx).getMsgContent();
        viewBinding.tvMsgTitle.setText(messageBean.getMsgTitle());
        viewBinding.tvMsgType.setText(messageBean.getMsgSource());
        viewBinding.tvMsgTime.setText(messageBean.getCreateUserTime());
        bindWeb(msgContent);
        if (idx == 0 || list.size() == 1) {
            viewBinding.tvBefore.setVisibility(View.INVISIBLE);
        }else{
            viewBinding.tvBefore.setVisibility(View.VISIBLE);
        }
        if (idx == list.size()-1  || list.size() == 1) {
            viewBinding.tvNext.setVisibility(View.INVISIBLE);
        }else{
            viewBinding.tvNext.setVisibility(View.VISIBLE);
        }

        // The listeners are replaced on every call and capture the current idx. At idx 1, Before
        // calls injectData(0) and Next calls injectData(2), and each step marks that message read
        // as well.
        viewBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
        });
        viewBinding.tvBefore.setOnClickListener(view -> {
            injectData(idx-1,list);
        });
        viewBinding.tvNext.setOnClickListener(view -> {
            injectData(idx+1,list);
        });
        //已读
        updateRead(messageBean);
    }

    /**
     * Empty content hides the container with INVISIBLE, which keeps its space in the layout. The
     * web view is not cleared, so the previous body stays loaded behind it. Non-empty HTML goes
     * through HtmlUtils.setWebViewImage and is loaded with a null base URL as UTF-8.
     */
    private void bindWeb(String msgContent) {
        if (TextUtils.isNotEmpty(msgContent)) {
            viewBinding.llWeb.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(null, HtmlUtils.setWebViewImage(msgContent), "text/html; charset=UTF-8", "utf-8", null);
        }else{
            viewBinding.llWeb.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // The gravity is applied again after super.show so the dialog ends up centred.
        getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * 标记消息已读
     */
    private void updateRead(MessageBean msg) {
        // Sends two independent read requests for the same message id with no order between them.
        // Both callbacks are empty, so failures neither stop the dialog nor surface to the user.
        DataSource.get().htdApiService().updateReadCount(msg.getId(),2)
                .compose(HtdResponseTransformer.handleHtdResult(false,this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onFailure(Throwable throwable) throws Exception {
                    }

                    @Override
                    public void onSuccess(BaseAppEntity<String> response){

                    }
                });
        DataSource.get().htdApiService().updateRead(msg.getId())
                .compose(HtdResponseTransformer.handleHtdResult(false,this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onFailure(Throwable throwable) throws Exception {
                    }

                    @Override
                    public void onSuccess(BaseAppEntity<String> response){

                    }
                });
    }

}

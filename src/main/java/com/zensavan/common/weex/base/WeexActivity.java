/*
 * Opens Weex pages from a relative path or an absolute URL and renders them in this activity. The
 * three static openers resolve relative paths against the Weex host, append a timpestamp query
 * parameter and pass the result as the bundleUrl extra. They differ in launch flags and in how
 * they handle an existing timpestamp or a _wx_tpl prefix. init, which runs from the base onCreate
 * and on reload, reads that extra or the intent data, URL-decodes it and renders it by URL, while
 * the other overrides wrap the base lifecycle in tracing calls.
 */
package com.zensavan.common.weex.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.http.Host;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.weex.CRequest;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 根据bundleUrl渲染Weex页面
 */
public class WeexActivity extends AbstractWeexActivity {
    private static final String TAG = "AbstractWeexActivity";
    public NBSTraceUnit _nbs_trace;
    public String urlPage;
    private Uri mUri;

    public static void openWeex(Context context, String weexPageUrl) {
        String path;
        // A path not starting with "http" is treated as relative, so "a/b.js" becomes the host's
        // Weex URL followed by "a/b.js".
        if (!weexPageUrl.startsWith("http")) {
            path = Host.host.getUrlWeex() + weexPageUrl;
        } else {
            path = weexPageUrl;
        }
        // For example, "x/p.js" becomes "x/p.js?timpestamp=<millis>", "x/p" becomes
        // "x/p?timpestamp=<millis>", and "x/p?id=1" becomes "x/p?id=1&timpestamp=<millis>".
        if (path.endsWith(".js") || !path.contains("?")) {
            path = path + "?timpestamp=" + System.currentTimeMillis();
        } else {
            path = path + "&timpestamp=" + System.currentTimeMillis();
        }

        String urlWebView = String.format("%s/?_wx_tpl=", Host.host.getUrlWeex());
        if (path.startsWith(urlWebView)) {
            path = path.replace(urlWebView, "");
            if (!path.contains("?")) {
                path = path.replaceFirst("&", "?");
            }
        }
        Intent intent = new Intent(context, WeexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bundleUrl", path);
        intent.putExtras(bundle);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP closes anything
        // above an existing WeexActivity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same URL rewriting as openWeex, but without intent flags, so each call pushes a new page
     * onto the caller's task.
     */
    public static void openWeexByStandard(Context context, String weexPageUrl) {
        String path;
        if (!weexPageUrl.startsWith("http")) {
            path = Host.host.getUrlWeex() + weexPageUrl;
        } else {
            path = weexPageUrl;
        }
        if (path.endsWith(".js") || !path.contains("?")) {
            path = path + "?timpestamp=" + System.currentTimeMillis();
        } else {
            path = path + "&timpestamp=" + System.currentTimeMillis();
        }

        String urlWeb = String.format("%s/?_wx_tpl=", Host.host.getUrlWeex());
        if (path.startsWith(urlWeb)) {
            path = path.replace(urlWeb, "");
            if (!path.contains("?")) {
                path = path.replaceFirst("&", "?");
            }
        }
        Intent intent = new Intent(context, WeexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bundleUrl", path);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

   /**
    * Unlike the other openers, this keeps a URL that already contains timpestamp unchanged and
    * never unwraps the _wx_tpl prefix.
    */
   public static void openWeexNavigator(Context context, String weexPageUrl) {
	    String path;
        if(!weexPageUrl.startsWith("http")){
            path = Host.host.getUrlWeex()+weexPageUrl;
        }else{
            path=weexPageUrl;
        }
        if(!path.contains("timpestamp")) {
            //未带时间戳时添加时间戳
            if (path.endsWith(".js") || !path.contains("?")) {
                path = path + "?timpestamp=" + System.currentTimeMillis();
            } else {
                path = path + "&timpestamp=" + System.currentTimeMillis();
            }
        }
        Intent intent = new Intent(context, WeexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bundleUrl", path);
        intent.putExtras(bundle);
        context.startActivity(intent);
   }
    /**
     * 初始化方法
     */
    @Override
    protected void init() {
        Map<String, Object> opt = new HashMap<>();
        // Intent data is the fallback source; a non-null bundleUrl extra replaces it and is also
        // passed along in opt.
        mUri = getIntent().getData();
        String weexPageUrl;
        Bundle bundle = getIntent().getExtras();
        if (mUri == null && bundle == null) {
            Log.i(TAG, "mUri == null && bundle == null");
            ShowUtil.showToast(context, "路径为空");
            return;
        }
        if (bundle != null) {
            weexPageUrl = bundle.getString("bundleUrl");
            Log.i(TAG, "bundleUrl==" + weexPageUrl);
            if (weexPageUrl != null) {
                opt.put("bundleUrl", weexPageUrl);
                mUri = Uri.parse(weexPageUrl);
            }
        } else {
            Log.i(TAG, "bundle == null");
        }

        // Reached when an extras bundle without bundleUrl arrives and there is no intent data, in
        // which case the screen closes.
        if (mUri == null) {
            Toast toast = Toast.makeText(this, "the uri is empty!", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            finish();
            return;
        }

        String mUrl = mUri.toString();
        Log.i(TAG, "mUri = " + mUrl);
        //对url进行一次转码
        mUrl = URLDecoder.decode(mUrl);
        Log.i(TAG, "mUri = " + mUrl);
        urlPage = CRequest.getUrlPage(mUrl);
        String weexAllPage = CRequest.TruncateUrlPage(mUrl);
        Log.i(TAG, "urlPage = " + urlPage.toString());
        Log.i(TAG, "params = " + weexAllPage);

        // The two CRequest results are joined with "?" to build the URL that is actually rendered.
        renderPageByUrl(urlPage + "?" + weexAllPage, opt, null);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base setup, including the first init call,
        // runs between the start and end markers.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The monitor is notified before super.onStart, where the base class registers the scan
        // launcher and starts the Weex instance.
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

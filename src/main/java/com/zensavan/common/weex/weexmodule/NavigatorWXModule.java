/*
 * Replaces Weex's navigator module so that push and pop go through the app's own Weex activities.
 * Each method first offers the request to a registered nav-bar setter. Only when that setter
 * declines does this class parse or act itself, reporting "WX_SUCCESS" or "WX_FAILED" to the
 * optional callback. popToTargetPage walks back the activity stack one finish at a time, until the
 * top Weex page's loaded URL is a prefix of the target; when the top activity is not a Weex page,
 * it opens the target instead.
 */
package com.zensavan.common.weex.weexmodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.utils.AppManager;
import com.zensavan.common.weex.base.WeexActivity;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.weex.WXSDKEngine;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.appfram.navigator.WXNavigatorModule;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.utils.WXLogUtils;

public class NavigatorWXModule extends WXNavigatorModule {
    private static final String TAG = "Navigator";

    private static final String WEEX = "com.zensavan.superboss.android.intent.category.WEEX";
    private static final String INSTANCE_ID = "instanceId";
    private static final String URL = "url";




    @JSMethod
    @Override
    public void push(String params, JSCallback callback) {
        // Empty params fail at once, without consulting the nav-bar setter.
        if (!TextUtils.isEmpty(params)){
            if (WXSDKEngine.getActivityNavBarSetter()!=null && WXSDKEngine.getActivityNavBarSetter().push(params)){
                if(callback!=null){
                    callback.invoke("WX_SUCCESS");
                }
                return ;
            }else {
                try {
                    // params is JSON such as {"url": "…"}; malformed JSON falls into the catch and
                    // reports WX_FAILED.
                    JSONObject options = JSON.parseObject(params);
                    String url = options.getString(URL);
                    // When the parsed options have no url, nothing opens and WX_FAILED is reported.
                    if(!TextUtils.isEmpty(url)){
                        WeexActivity.openWeexNavigator(mWXSDKInstance.getContext(), url);
                        if(callback!=null){
                            callback.invoke("WX_SUCCESS");
                        }
                    } else if(callback!=null){
                        callback.invoke("WX_FAILED");
                    }
                } catch (Exception e) {
                    WXLogUtils.eTag(TAG, e);
                    if(callback!=null){
                        callback.invoke("WX_FAILED");
                    }
                }
            }
        }else {
            if(callback!=null){
                callback.invoke("WX_FAILED");
            }
        }

    }


    @Override
    @JSMethod(uiThread = true)
    public void pop(String params, JSCallback callback) {
        // The nav-bar setter gets first chance at the raw params.
        if (WXSDKEngine.getActivityNavBarSetter()!=null && WXSDKEngine.getActivityNavBarSetter().pop(params)){
            if(callback!=null){
                callback.invoke("WX_SUCCESS");
            }
            return ;
        }
        Context context = mWXSDKInstance.getContext();
        if(context instanceof  Activity){
            Activity activity=(Activity)context;
            // The global navigator is tried next. If it also declines, success is reported and the
            // activity finishes. A context that is not an Activity does nothing and never answers
            // the callback.
            if (WXSDKEngine.getNavigator() != null && WXSDKEngine.getNavigator().pop(activity, params)) {
                if (callback != null) {
                    callback.invoke("WX_SUCCESS");
                }
                return;
            }
            if(callback!=null){
                callback.invoke("WX_SUCCESS");
            }
            activity.finish();
        }

    }




    /**
     * 关闭当前页，回到指定的页面
     */
    @JSMethod(uiThread = true)
    public void popToTargetPage(Map<String,String> params) {
        // Null or empty params, or a missing url, return silently.
        if (params == null || params.size() == 0) {
            return;
        }
        String url = params.get("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Activity activity = AppManager.getAppManager().currentActivity();
        Context currentActivity = activity;
        if (currentActivity instanceof WeexActivity) {//先弹回到weex
            Log.d(TAG, "popToTargetPage: " + currentActivity);
            Log.d(TAG, "popToTargetPage: " + currentActivity.getClass());
            // urlPage is the URL the top Weex page loaded, and a prefix test decides the stop. A
            // target of "a/b.js?x=1" matches a loaded "a/b.js", so nothing more is closed.
            String loadedUrl = ((WeexActivity) currentActivity).urlPage;
            Log.d(TAG, "loadedUrl: " + loadedUrl);
            Log.d(TAG, "url: " + url);
            Log.d(TAG, "match: " + url.startsWith(loadedUrl));
            if (url.startsWith(loadedUrl)) {
                return;
            } else {
                // The retry is delayed, so the next check runs after this finish. Observable.delay
                // fires on RxJava's computation scheduler, so the check is posted to the main thread.
                AppManager.getAppManager().finishActivity(activity);
                //延迟1ms再执行
                Observable.just(1).delay(1, TimeUnit.MILLISECONDS).subscribe(integer -> new Handler(Looper.getMainLooper()).post(() -> popToTargetPage(params)));
            }
        } else {
            // With no tracked activity, the application context is used to open the target page.
            if (currentActivity == null) {
                currentActivity = BaseApplication.getInstance().getApplicationContext();
            }
            WeexActivity.openWeex(currentActivity, url);
        }

    }


}

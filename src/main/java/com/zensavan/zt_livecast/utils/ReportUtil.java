/*
 * Builds a diagnostic report from device and network details plus an optional room number and
 * message, and sends it through the event-record API. When the device is offline, the message is
 * appended to a string in shared preferences instead. The next report made while online attaches
 * that backlog as lastError and clears it. getInstance returns one lazily created instance through
 * the holder-class idiom.
 */
package com.zensavan.zt_livecast.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zensavan.zt_livecast.livehelp.SPUtils;
import com.zensavan.basic.utils.TimeUtils;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 数据上报
 */
public class ReportUtil {
    private static final String TAG = "ReportUtil";

    /**
     * Holder is initialised on the first getInstance call, so the instance is created lazily and
     * only once under class-initialisation rules.
     */
    private static class Holder {
        private static final ReportUtil INSTANCE = new ReportUtil();
    }

    public static ReportUtil getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * @param msg 错误信息
     */
    public void reportData(Context context, String roomNo, String msg) {
        Map<String, String> map = new HashMap<>();
        // An empty or null room number or message is left out of the map rather than sent as a
        // blank value.
        if (!TextUtils.isEmpty(roomNo)) {
            map.put("roomNo", roomNo);
        }
        if (!TextUtils.isEmpty(msg)) {
            map.put("msg", msg);
        }
        map.put("BRAND", SystemUtil.getDeviceBrand());//手机品牌
        map.put("MODEL", SystemUtil.getSystemModel());//手机型号
        map.put("SystemVersion", SystemUtil.getSystemVersion());//系统版本
        map.put("isNetWorkConnect", SystemUtil.isNetworkConnected(context) ? "true" : "false");//网络是否连接
        map.put("ApnType", "" + SystemUtil.getAPNType(context));//apn类型
        map.put("deviceName", SystemUtil.getDeviceName() + "-" + SystemUtil.getDeviceManufacturer());//设备型号
        String time = TimeUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss");
        // Falls back to epoch milliseconds if the formatted time comes back empty.
        map.put("time", TextUtils.isEmpty(time) ? "" + System.currentTimeMillis() : time);//上报时间
        String lastError = SPUtils.getString(BaseApplication.getInstance(), "live_push_error");
        if (SystemUtil.isNetworkConnected(context)) {
            if (!TextUtils.isEmpty(lastError)) {
                map.put("lastError", lastError);//断网产生的异常信息
                // The backlog is cleared as soon as it is attached, before the request is sent.
                SPUtils.putString(BaseApplication.getInstance(), "live_push_error", "");
            }
            eventRecord(map);
        } else {
            // Offline entries are flat strings; a null msg is written as the text null by string
            // concatenation.
            String msgTmp = msg + " isNetWorkConnect: false ApnType:" + SystemUtil.getAPNType(context) + " time:" + TimeUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss");
            // Example: a 1500-character backlog becomes backlog + ==next== + the new entry, while
            // a 2500-character one is replaced by the new entry alone.
            if (!TextUtils.isEmpty(lastError) && lastError.length() <= 2000) {
                msgTmp = lastError + "==next==" + msgTmp;//已缓存内容超过2000字符时丢弃旧记录
            }
            SPUtils.putString(BaseApplication.getInstance(), "live_push_error", msgTmp);
        }
    }

    /**
     * 数据记录-聚合(商品、直播等所有事件)
     */
    public void eventRecord(Map<String, String> dataMap) {
        // Every callback of this view is empty, so toasts, progress, login expiry, errors and
        // disposables are all ignored for this call.
        IHtdNet mNetView = new IHtdNet() {
            @Override
            public void showToast(String msg) {

            }

            @Override
            public void showProgress() {

            }

            @Override
            public void hideProgress() {

            }

            @Override
            public void expireLogin() {

            }

            @Override
            public void reportException(Throwable e) {

            }

            @Override
            public void addDispose(final Disposable disposable) {

            }

            @Override
            public void unDisposable() {

            }
        };

        // onSuccess ignores the response, and nothing here waits on the result.
        DataSourceLive.get().htdApiService().eventRecord(dataMap)
                .compose(HtdResponseTransformer.handleHtdResult(false, mNetView))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(mNetView) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> model) {

                    }
                });
    }
}

package com.zensavan.zt_livecast.modules.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import com.tencent.imsdk.v2.V2TIMService;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.module.tencent.im.TXIMHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The API stand-in in this process, the app pointed at it, a login through the app's own calls, and a clean IM service. */
final class LiveApi {
    private LiveApi() {
    }

    static ApiServer start() throws Exception {
        routeFromThisApplication();
        TXIMHelper.unInitIMSDk();
        V2TIMService.get().reset();
        ApiServer api = ApiServer.start(0, (String) null);
        Host host = Host.getHost(GlobalVariable.currentEnviroment);
        host.setUrl(api.url());
        host.setUrlWeex(api.weexUrl());
        host.setUrlH5(api.h5Url());
        HttpHelp.init(host);
        return api;
    }

    /**
     * ARouter keeps the application of its first init for the process (one on a device); each
     * Robolectric test has its own, so a route without a context would start its activity from an
     * earlier test's application.
     */
    static void routeFromThisApplication() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    static void stop(ApiServer api) {
        api.stop();
        TXIMHelper.unInitIMSDk();
        V2TIMService.get().reset();
    }

    /** Logs in as LoginActivity does: the token, then the user's info. */
    static void login(String account, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        String data = DataSource.get().htdApiService().login(map).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(),
                DataSource.get().htdApiService().userInfo().blockingFirst().getData());
    }

    /** A record's detail as the home screen hands it to the room (requestPreheatLiveDetail). */
    static LiveEntranceInfoBean detail(String liveRecordNo) {
        return DataSourceLive.get().htdApiService().queryUserPreheatLiveDetail(liveRecordNo).blockingFirst().getData();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    static void await(BooleanSupplier condition) {
        await(condition, 5000);
    }

    static void await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

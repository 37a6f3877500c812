package com.zensavan.qianchengboss.module_main.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The API stand-in in this process, the app pointed at it, and a login through the app's own calls. */
final class HomeApi {
    private HomeApi() {
    }

    static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start(0, (String) null);
        Host host = Host.getHost(GlobalVariable.currentEnviroment);
        host.setUrl(api.url());
        host.setUrlWeex(api.weexUrl());
        host.setUrlH5(api.h5Url());
        HttpHelp.init(host);
        return api;
    }

    /** Logs in as LoginActivity does: the token, then the user's info. */
    static void login(String account, String password) {
        login(account, password, null);
    }

    /** The same into that org (an account with several), or the account's only one (null). */
    static void login(String account, String password, String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        String data = DataSource.get().htdApiService().login(map).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(),
                DataSource.get().htdApiService().userInfo().blockingFirst().getData());
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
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

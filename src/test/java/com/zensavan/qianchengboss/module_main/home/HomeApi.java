package com.zensavan.qianchengboss.module_main.home;

import apistub.ApiServer;

import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;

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
        AppWithApi.loggedInAs(account, password, orgId);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void await(BooleanSupplier condition) {
        AppWithApi.waitUntil("the app", 5000, condition);
    }
}

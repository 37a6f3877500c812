package com.zensavan.common.weex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.R;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.weex.base.WeexActivity;

import org.apache.weex.bridge.JSCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The API stand-in in this process, the app pointed at it and logged in, and a page's script. */
final class WeexApi {
    private WeexApi() {
    }

    static ApiServer start() throws Exception {
        ApiServer api = ApiServer.start(0, (String) null);
        Host host = Host.getHost(GlobalVariable.currentEnviroment);
        host.setUrl(api.url());
        host.setUrlWeex(api.weexUrl());
        host.setUrlH5(api.h5Url());
        HttpHelp.init(host);
        // ARouter keeps the application of its first init for the process; each test has a new one.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        login("13800000001");
        return api;
    }

    /** Logs in with that account (password 123456), as LoginActivity does: the token, then the user's info. */
    static void login(String account) {
        AppWithApi.loggedInAs(account, "123456");
    }

    /** Starts the WeexActivity that intent asks for and waits until its page shows. */
    static WeexActivity open(Intent intent) {
        WeexActivity page = Robolectric.buildActivity(WeexActivity.class, intent).setup().get();
        await(() -> shown(page) != null);
        return page;
    }

    /** The page name the stand-in engine shows in the page's content, or null before it shows. */
    static String shown(Activity page) {
        ViewGroup content = page.findViewById(R.id.ll_content);
        View view = content.getChildCount() == 0 ? null : content.getChildAt(0);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (loads and requests answer on other threads). */
    static void await(BooleanSupplier condition) {
        AppWithApi.waitUntil("the app", 5000, condition);
    }

    /** A page's callback: keeps what the module answers. */
    static final class Answers implements JSCallback {
        final List<Object> values = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            values.add(data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            values.add(data);
        }

        Object last() {
            return values.isEmpty() ? null : values.get(values.size() - 1);
        }
    }
}

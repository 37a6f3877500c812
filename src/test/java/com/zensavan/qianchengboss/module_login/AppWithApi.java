package com.zensavan.qianchengboss.module_login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.utils.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * The app pointed at an API stand-in in this process, and what a test does while the app's
 * requests run on their own threads: run the main looper until something shows.
 */
public final class AppWithApi {

    private AppWithApi() {
    }

    /** A fresh stand-in (its starting data), and the app's Host and network time pointed at it. */
    public static ApiServer start() throws IOException {
        return start((String) null);
    }

    /** The same with the stand-in's data from that file (null: its starting data). */
    public static ApiServer start(String dataFile) throws IOException {
        // no user from an earlier test (UserInfoHelp keeps the user in a static field)
        UserInfoHelp.clearUserInfo();
        ApiServer api = ApiServer.start(0, dataFile);
        Host host = Host.getHost(GlobalVariable.currentEnviroment);
        host.setUrl(api.url());
        host.setUrlWeex(api.weexUrl());
        host.setUrlH5(api.h5Url());
        HttpHelp.init(host);
        System.setProperty("net.time.url", api.url());
        routeFromThisApplication();
        newEventBus();
        return api;
    }

    /**
     * A new default EventBus for this test. Robolectric drops the main looper's messages when a
     * test ends: a delivery to the main thread that an earlier test left pending (a late upload
     * progress, say) leaves the old bus's main-thread poster waiting for it for good, so no later
     * post from a background thread would reach a subscriber.
     */
    private static void newEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ARouter starts activities from the Application it was first initialised with, which it keeps
     * in a static field for the life of the process; under Robolectric each test has a new one.
     */
    private static void routeFromThisApplication() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void stop(ApiServer api) {
        api.stop();
        // the tests after this one find no user (UserInfoHelp keeps the user in a static field)
        UserInfoHelp.clearUserInfo();
        System.clearProperty("net.time.url");
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 10_000, condition);
    }

    /** Runs the main looper until the condition holds (timeoutMs at most). */
    public static void waitUntil(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main looper until the app has sent the stand-in nothing for 300 ms: the requests a
     * screen makes as it opens have all been answered (some overlap, and the last answer wins).
     */
    public static void settle(ApiServer api) {
        int seen = -1;
        long since = System.currentTimeMillis();
        while (System.currentTimeMillis() - since < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            int now = api.state().requestLog().size();
            if (now != seen) {
                seen = now;
                since = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started (startActivity, ARouter), waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The newest toast's text once one shows whose text differs from before. */
    public static String toastAfter(Runnable action) {
        String before = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        int count = org.robolectric.shadows.ShadowToast.shownToastCount();
        action.run();
        waitUntil("a toast", () -> org.robolectric.shadows.ShadowToast.shownToastCount() > count);
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The dialog of that type that shows, waiting for it. */
    public static <T extends Dialog> T dialog(Class<T> type) {
        Object[] found = new Object[1];
        waitUntil("a " + type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /** A tap on the view showing that text, as a finger would: on it or its nearest tappable parent. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static View find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Logged in as LoginActivity leaves it (one-org account): the token and the user's info saved. */
    public static void loggedInAs(String account, String password) {
        loggedInAs(account, password, null);
    }

    /** The same into that org (an account with several), or the account's only one (null). */
    public static void loggedInAs(String account, String password, String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        String data = DataSource.get().htdApiService().login(map).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(), DataSource.get().htdApiService().userInfo().blockingFirst().getData());
    }

    /** The session the stand-in keeps for a token, or null when it no longer accepts it. */
    public static JSONObject session(ApiServer api, String token) {
        for (JSONObject s : api.state().sessions()) {
            if (s.getString("token").equals(token)) {
                return s;
            }
        }
        return null;
    }

    public static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}

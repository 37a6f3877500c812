package com.zensavan.zt_livecast.modules.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import com.tencent.imsdk.v2.V2TIMService;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.basic.GlobalVariable;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.common.utils.ThrottleClickUtil;
import com.zensavan.module.tencent.im.TXIMHelper;
import com.zensavan.qianchengboss.module_main.home.HomeFragment;
import com.zensavan.zt_livecast.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The API stand-in in this process, the app pointed at it, a login through the app's own calls, and a clean IM service. */
final class LiveApi {
    private LiveApi() {
    }

    static ApiServer start() throws Exception {
        routeFromThisApplication();
        forgetLastClick();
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

    /**
     * The click throttle keeps its last click in a static field, which outlives a test here (one
     * process runs them all) while each test's clock starts again: a comment sent early in a test
     * would count as a double click of one sent in an earlier test.
     */
    static void forgetLastClick() throws ReflectiveOperationException {
        Field last = ThrottleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    static void stop(ApiServer api) {
        api.stop();
        TXIMHelper.unInitIMSDk();
        V2TIMService.get().reset();
    }

    /** Logs in as LoginActivity does: the token, then the user's info. */
    static void login(String account, String password) {
        AppWithApi.loggedInAs(account, password);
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
        AppWithApi.waitUntil("the app", timeoutMs, condition);
    }

    /** The home screen in an activity, with its function menu loaded. */
    static AppCompatActivity home() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        await(() -> menuItem(activity, "摄像头直播") != null);
        return activity;
    }

    /** The menu entry showing this name (its grid cell carries the click). */
    static View menuItem(Activity activity, String name) {
        TextView label = find(activity.getWindow().getDecorView(), name);
        if (label == null) {
            return null;
        }
        View cell = label;
        for (ViewParent p = label.getParent(); p instanceof View && !(p instanceof GridView); p = p.getParent()) {
            cell = (View) p;
        }
        return cell;
    }

    /** The first text view under view showing exactly this text. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent awaitStarted(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The showing ZBDialogUtils dialog with this title. */
    static Dialog awaitDialog(String title) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView t = d.isShowing() ? d.findViewById(R.id.text_title) : null;
                if (t != null && title.contentEquals(t.getText())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Lays the list out and returns the text of the view textId in each row shown. */
    static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}

package com.zensavan.zt_livecast.modules.htdbeautiful;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.zt_livecast.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/** What the goods screens' tests share: a login through the app's calls, waiting, rows, taps. */
final class GoodsScreens {
    private GoodsScreens() {
    }

    /**
     * Logs in as LoginActivity does: the token, then the user's info. The user before is logged
     * out first (UserInfoHelp keeps it in a static field, which outlives a test).
     */
    static void login(String account, String password) {
        UserInfoHelp.clearSaveUserInfo();
        AppWithApi.loggedInAs(account, password);
    }

    /** Runs the main looper, letting its clock move on (the refresh layouts animate), until the condition holds. */
    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
     * The screen's refresh layout is at rest: a refresh asked for while the last one still winds
     * down is not made (SmartRefreshLayout.autoRefresh), and a finger could not be that quick.
     */
    static boolean atRest(Activity screen) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        return refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
    }

    /**
     * The intent as the other side gets it on a device: its extras written to a parcel and read
     * back, so the screens share no objects (under Robolectric an intent hands its extras on as
     * they are).
     */
    static Intent delivered(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, delivered(intent)).setup().get();
    }

    /** The text of one view of each row the list shows, top first. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE) {
                out.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return out;
    }

    /** The row that shows that text in that view. */
    static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(id)).getText().toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + column(list, id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The toast's text that the action shows. */
    static String toastOf(Runnable action) {
        int count = ShadowToast.shownToastCount();
        action.run();
        await("a toast", () -> ShadowToast.shownToastCount() > count);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The room's goods as the stand-in keeps them, in their order: sku ids. */
    static List<String> order(ApiServer api, String liveRecordNo) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : api.state().record(liveRecordNo).getJSONArray("goods")) {
            goods.add((JSONObject) o);
        }
        goods.sort(Comparator.comparingInt(g -> g.getIntValue("goodsSort")));
        List<String> out = new ArrayList<>();
        for (JSONObject g : goods) {
            out.add(g.getString("skuId"));
        }
        return out;
    }

    /** The stand-in's entry of a room's goods item. */
    static JSONObject entry(ApiServer api, String liveRecordNo, String skuId) {
        for (Object o : api.state().record(liveRecordNo).getJSONArray("goods")) {
            if (skuId.equals(((JSONObject) o).getString("skuId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static void tap(View row, int id) {
        View v = row.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }
}

/*
 * Drives the audience screen of live record L4001 against the in-process API stub. Each test
 * routes to the screen with the host room's extras, then waits for the first page and for the
 * search box's debounced reload. It then works the list through load-more, search and the ban and
 * unban buttons. The view model's static page size is 4 during a test and set back to 20 after it,
 * so the stub's audience spans more than one page. Server state is checked through the stub's
 * request log and the audience array of record L4001.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import apistub.ApiServer;

/** The audience of a live, as the host room's online count opens it: pages, search, banning. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveRoomAudienceActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = LiveApi.start();
        UserInfoHelp.clearUserInfo();
        LiveApi.login("13800000001", "123456");
        // The field is static and outlives the test, so tearDown sets it back. With pages of 4,
        // the first load shows 4 rows and one load-more brings the remaining 2, for 6 in all.
        LiveAudienceManageViewModel.pageSize = 4;
    }

    @After
    public void tearDown() {
        LiveAudienceManageViewModel.pageSize = 20;
        LiveApi.stop(api);
        UserInfoHelp.clearUserInfo();
    }

    /** Routed with the extras the host room gives it (room R3001, record L4001). */
    private LiveRoomAudienceActivity open() {
        ARouter.getInstance().build("/live/LiveRoomAudienceActivity")
                .withString("ID", "R3001")
                .withString("BUNDLE_LIVERECORD_NO", "L4001")
                .navigation();
        // The intent that ARouter's navigation started is taken from AppWithApi and built into an
        // activity by Robolectric, which setup() carries through to resumed.
        Intent intent = AppWithApi.nextStarted();
        LiveRoomAudienceActivity screen = Robolectric.buildActivity(LiveRoomAudienceActivity.class, intent).setup().get();
        LiveApi.await(() -> rows(screen) > 0);
        // the search box's first (empty) text reloads the list once its debounce has passed
        pass(1000);
        // The first load and the debounced reload make two list requests. Waiting for exactly two,
        // then for 300 ms of wall time, lets the reload's response settle before a test acts on
        // the list.
        LiveApi.await(() -> listRequests() == 2);
        long settled = System.currentTimeMillis() + 300;
        LiveApi.await(() -> System.currentTimeMillis() > settled);
        return screen;
    }

    private int listRequests() {
        int n = 0;
        for (String line : api.state().requestLog()) {
            // The trailing space in the match keeps a longer path that only begins with this name
            // from being counted.
            n += line.contains("/queryLiveWatchRecord ") ? 1 : 0;
        }
        return n;
    }

    private static int rows(LiveRoomAudienceActivity screen) {
        return ((RecyclerView) screen.findViewById(R.id.recycler_search)).getAdapter().getItemCount();
    }

    /** Lets the clock run (the search's debounce, the load-more animation). */
    private static void pass(long ms) {
        // idleFor moves the paused main looper's clock forward and runs whatever falls due, so
        // debounce timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row that shows a viewer's nickname. */
    private static View row(LiveRoomAudienceActivity screen, String nickname) {
        RecyclerView list = screen.findViewById(R.id.recycler_search);
        // Only attached child views are searched, so a viewer whose row is not laid out returns
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppWithApi.find(list.getChildAt(i), nickname) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theAudienceShowsPageByPageAndTheSearchNarrowsIt() {
        LiveRoomAudienceActivity screen = open();
        assertEquals(4, rows(screen));
        assertNotNull(row(screen, "爱吃橙子的猫"));
        assertNull(row(screen, "橘子汽水"));

        ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh)).autoLoadMore();
        // Polls at most 50 times, giving the looper 100 ms each round (5 s in all), until the
        // second page's 2 rows join the first 4.
        for (int i = 0; i < 50 && rows(screen) < 6; i++) {
            pass(100);
            LiveApi.await(() -> true);
        }
        assertEquals(6, rows(screen));

        ((EditText) screen.findViewById(R.id.edit_search)).setText("Lily");
        pass(1000);
        LiveApi.await(() -> rows(screen) == 1);
        assertNotNull(row(screen, "13900000005"));

        ((EditText) screen.findViewById(R.id.edit_search)).setText("没有这位");
        pass(1000);
        LiveApi.await(() -> rows(screen) == 0);
        // isShown also requires every ancestor to be visible, so the empty result must actually
        // bring the placeholder on screen.
        LiveApi.await(() -> screen.findViewById(R.id.image_placeholder).isShown());
    }

    /** A tap on "禁言" bans the viewer at the server and the row then offers "解除禁言"; one already banned shows so; a refusal shows. */
    @Test
    public void aBannedViewerIsMarkedBanned() {
        LiveRoomAudienceActivity screen = open();
        assertNotNull(AppWithApi.find(row(screen, "老张水果迷"), "解除禁言"));
        // This assertion holds only if find compares whole texts, since 解除禁言 contains 禁言.
        assertNull(AppWithApi.find(row(screen, "老张水果迷"), "禁言"));

        String toast = AppWithApi.toastAfter(() -> AppWithApi.tapText(row(screen, "小鹿"), "禁言"));
        assertEquals("禁言成功", toast);
        // The test reads the stub's stored viewer: 1 after a ban, 2 after an unban (see the V9004
        // check below).
        assertEquals(1, viewer("V9003").getIntValue("speakFlag"));
        LiveApi.await(() -> AppWithApi.find(row(screen, "小鹿"), "解除禁言") != null);
        assertNull(AppWithApi.find(row(screen, "小鹿"), "禁言"));

        assertEquals("解禁成功", AppWithApi.toastAfter(() -> AppWithApi.tapText(row(screen, "老张水果迷"), "解除禁言")));
        assertEquals(2, viewer("V9004").getIntValue("speakFlag"));
        LiveApi.await(() -> AppWithApi.find(row(screen, "老张水果迷"), "禁言") != null);

        // a viewer who has left meanwhile: the server's refusal shows and the list stays as it was
        api.state().record("L4001").getJSONArray("audience").remove(viewer("V9005"));
        assertEquals("该观众不在直播间", AppWithApi.toastAfter(() -> AppWithApi.tapText(row(screen, "Lily"), "禁言")));
        assertNotNull(row(screen, "Lily"));
    }

    /**
     * Returns the stub's own object for that member, so later changes to the audience array are
     * visible here. An absent id fails the test with the id as its message.
     */
    private JSONObject viewer(String memberId) {
        for (Object a : api.state().record("L4001").getJSONArray("audience")) {
            if (memberId.equals(((JSONObject) a).getString("memberId"))) {
                return (JSONObject) a;
            }
        }
        throw new AssertionError(memberId);
    }
}

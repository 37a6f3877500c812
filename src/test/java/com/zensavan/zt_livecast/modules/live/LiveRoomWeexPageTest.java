/*
 * Starts the host's live room for record L4001 in normal mode, presses start and waits for the
 * pusher to report a connected push. It then taps the bless bag icon on the casting layer. The
 * started intent must open WeexActivity with a bundleUrl pointing at the bless bag entry under the
 * Weex host, carrying the record number, live status, organisation and a trailing timestamp.
 * Building that activity must fetch the entry script from the stub and show its bare URL as the
 * first child of the content view.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.Host;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.views.WidgetLiveCastingFrameLayout;
import com.zensavan.module.livecast.StartLiveUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live room's bless bag icon opens the record's bless bag Weex page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveRoomWeexPageTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = LiveApi.start();
        LiveApi.login("13800000001", "123456");
    }

    @After
    public void tearDown() {
        LiveApi.stop(api);
    }

    @Test
    public void theBlessBagIconOpensTheRecordsBlessBagPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCastRoomMasterActivity.class);
        intent.putExtra("MODE", LiveCastRoomMasterActivity.MODE_NORMAL);
        intent.putExtra("ITEM", LiveApi.detail("L4001"));
        intent.putExtra("BUNDLE_LIVE_METHOD", 0);
        LiveCastRoomMasterActivity room = Robolectric.buildActivity(LiveCastRoomMasterActivity.class, intent).setup().get();
        // The start button is pressed only once the prepare panel is visible.
        LiveApi.await(() -> room.findViewById(R.id.cl_prepare_cast).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.btn_start_live).performClick();
        // The null check comes first, so the cast and the status read run only once a pusher
        // exists.
        LiveApi.await(() -> StartLiveUtils.getmLivePusher() != null
                && ((V2TXLivePusherImpl) StartLiveUtils.getmLivePusher()).getPushStatus()
                == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess);

        ((WidgetLiveCastingFrameLayout) room.findViewById(R.id.widget_fl_live_casting)).getBlessBagIcon().performClick();
        Intent page = LiveApi.awaitStarted(room);
        assertEquals(WeexActivity.class.getName(), page.getComponent().getClassName());
        String bundle = page.getStringExtra("bundleUrl");
        // Only a prefix is compared because the last parameter's value changes with each run.
        // Passing bundle as the message shows the real URL if the check fails.
        assertTrue(bundle, bundle.startsWith(Host.host.getUrlWeex()
                + "/dist/pages/Live/BlessingBag/entry.js?liveRecordNo=L4001&liveStatus=1002&belongOrgId=O2001&timpestamp="));

        WeexActivity weex = Robolectric.buildActivity(WeexActivity.class, page).setup().get();
        ViewGroup content = weex.findViewById(com.zensavan.common.R.id.ll_content);
        LiveApi.await(() -> content.getChildCount() > 0);
        // The first child's text is the entry URL without its query string.
        assertEquals(Host.host.getUrlWeex() + "/dist/pages/Live/BlessingBag/entry.js",
                ((TextView) content.getChildAt(0)).getText().toString());
        // The match is made on the whole log's toString, so it may fall within any logged line.
        assertTrue(api.state().requestLog().toString().contains("GET /weex/dist/pages/Live/BlessingBag/entry.js"));
    }
}

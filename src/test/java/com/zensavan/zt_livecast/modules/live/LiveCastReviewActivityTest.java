/*
 * Robolectric tests for LiveCastReviewActivity. One test reaches the activity through an ARouter
 * route that carries a recorded-stream address, checks that the player got that address and is
 * playing, and checks that the back button finishes the screen. The other test builds the activity
 * with no extras and checks that it refuses to play.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.zt_livecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The playback screen the Weex live record page opens (EventWXModule.startLiveReview). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveCastReviewActivityTest {

    @Test
    public void playsTheRecordedLiveAndGoesBack() throws Exception {
        LiveApi.routeFromThisApplication();
        ARouter.getInstance().build("/live/LiveCastReviewActivity").withString("BUNDLE_LIVE_VIDEO_URL", "http://127.0.0.1/video/l4000.m3u8").navigation();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can take that same intent.
        LiveApi.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveCastReviewActivity.class.getName(), intent.getComponent().getClassName());
        // The intent produced by the route, carrying BUNDLE_LIVE_VIDEO_URL, is passed to
        // buildActivity, so the activity reads the address the route set; setup runs it through to
        // resumed.
        LiveCastReviewActivity review = Robolectric.buildActivity(LiveCastReviewActivity.class, intent).setup().get();
        // Runs the main-looper tasks still pending, so work posted during setup is done before the
        // player is inspected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The cast exposes getPlayUrl and the int isPlaying; it throws ClassCastException if
        // mLivePlayer is some other implementation.
        V2TXLivePlayerImpl player = (V2TXLivePlayerImpl) review.mLivePlayer;
        assertEquals("http://127.0.0.1/video/l4000.m3u8", player.getPlayUrl());
        assertEquals(1, player.isPlaying());
        // A back click only has to start finishing; isFinishing is true at once.
        review.findViewById(R.id.btn_back).performClick();
        assertTrue(review.isFinishing());
    }

    @Test
    public void withoutAnAddressNothingPlays() {
        // Built with no intent extras, so the activity has no playback address.
        LiveCastReviewActivity review = Robolectric.buildActivity(LiveCastReviewActivity.class).setup().get();
        // The refusal is a toast saying the playback address is empty, and the player's isPlaying
        // stays at 0, against 1 in the test above.
        assertEquals("回放地址为空，无法播放！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, review.mLivePlayer.isPlaying());
    }
}

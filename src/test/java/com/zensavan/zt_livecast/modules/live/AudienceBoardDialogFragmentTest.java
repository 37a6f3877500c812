/*
 * Opens LiveCastRoomAssistActivity on record L4001 as account 13800000003 and follows its audience
 * board. The strip shows three avatars, a tap on it opens the praise list, and the invite tab
 * swaps in the invite list. setUp clears the stored user before logging in, and tearDown clears it
 * again after stopping the server. served looks for one exact log line, so a request answered with
 * any other status does not count.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.dialog.AudienceBoardDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apistub.ApiServer;

/** The audience board of a live in the assistant room: its strip shows the top three, a tap the praise ranking, then the invite ranking. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AudienceBoardDialogFragmentTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = LiveApi.start();
        // Clearing first means no user saved by an earlier test remains when this login runs.
        UserInfoHelp.clearUserInfo();
        LiveApi.login("13800000003", "123456");
    }

    @After
    public void tearDown() {
        LiveApi.stop(api);
        UserInfoHelp.clearUserInfo();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private boolean served(String path) {
        // The line must match exactly, including the method and the 200 status.
        return api.state().requestLog().contains("POST /" + path + " 200");
    }

    @Test
    public void theAudienceStripOpensTheBoardOfThumbsThenInvites() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCastRoomAssistActivity.class);
        // The room gets the detail as the home screen would hand it over.
        intent.putExtra("ITEM", LiveApi.detail("L4001"));
        LiveCastRoomAssistActivity room = Robolectric.buildActivity(LiveCastRoomAssistActivity.class, intent).setup().get();
        // the strip shows the first three of the praise ranking
        LiveApi.await(() -> room.findViewById(R.id.image_board3).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.findViewById(R.id.image_board1).getVisibility());
        room.findViewById(R.id.ll_audience).performClick();
        // Idling runs the posted fragment transaction, so the board can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AudienceBoardDialogFragment board = (AudienceBoardDialogFragment) room.getSupportFragmentManager().findFragmentByTag("AudienceBoardDialogFragment");
        View sheet = board.requireView();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        // Waits for five items and more than three rows laid out, since the checks below read row
        // index 3.
        LiveApi.await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 3);
        assertTrue(served("hlive/livePraise/getLivePraiseListLimit"));

        View first = list.getChildAt(0);
        assertEquals("橘子汽水", text(first, R.id.tv_name));
        assertEquals("31", text(first, R.id.tv_number));
        // The first rank shows an icon; the fourth shows the number "4" in tv_sort and hides the
        // icon.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_sort).getVisibility());
        View fourth = list.getChildAt(3);
        assertEquals("Lily", text(fourth, R.id.tv_name));
        assertEquals("4", text(fourth, R.id.tv_sort));
        assertEquals(View.GONE, fourth.findViewById(R.id.iv_sort).getVisibility());

        sheet.findViewById(R.id.ll_invite).performClick();
        // The header switches as soon as the tab is tapped, while the list reloads afterwards.
        assertEquals("邀请好友数", text(sheet, R.id.tv_audience_info_number));
        LiveApi.await(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(served("hlive/liveInviteList/getLiveInviteListLimit"));
        // Idling binds the new rows before row 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lily", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("6", text(list.getChildAt(0), R.id.tv_number));
        // The praise tab's indicator turns invisible, not gone, so the layout keeps its space.
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.view_praise).getVisibility());
    }
}

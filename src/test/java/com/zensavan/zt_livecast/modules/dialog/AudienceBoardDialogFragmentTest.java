package com.zensavan.zt_livecast.modules.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.base.BaseApplication;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import apistub.ApiServer;

/** The audience board of a live: the praise ranking, then the invite ranking, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AudienceBoardDialogFragmentTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = AppWithApi.start();
        AppWithApi.loggedInAs("13800000001", "123456");
    }

    @After
    public void tearDown() {
        AppWithApi.stop(api);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theBoardRanksThumbsThenInvites() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudienceBoardDialogFragment board = AudienceBoardDialogFragment.getInstance("L4001");
        board.show(host.getSupportFragmentManager(), "board");
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = board.requireView();
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        AppWithApi.waitUntil("the praise ranking", () -> list.getAdapter().getItemCount() == 5);
        assertTrue(api.state().requestLog().toString().contains("hlive/livePraise/getLivePraiseListLimit"));

        View first = list.getChildAt(0);
        assertEquals("橘子汽水", text(first, R.id.tv_name));
        assertEquals("31", text(first, R.id.tv_number));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_sort).getVisibility());
        View fourth = list.getChildAt(3);
        assertEquals("Lily", text(fourth, R.id.tv_name));
        assertEquals("4", text(fourth, R.id.tv_sort));
        assertEquals(View.GONE, fourth.findViewById(R.id.iv_sort).getVisibility());

        sheet.findViewById(R.id.ll_invite).performClick();
        assertEquals("邀请好友数", text(sheet, R.id.tv_audience_info_number));
        AppWithApi.waitUntil("the invite ranking", () -> list.getAdapter().getItemCount() == 4);
        assertTrue(api.state().requestLog().toString().contains("hlive/liveInviteList/getLiveInviteListLimit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lily", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("6", text(list.getChildAt(0), R.id.tv_number));
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.view_praise).getVisibility());
    }
}

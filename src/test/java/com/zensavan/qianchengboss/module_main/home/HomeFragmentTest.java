/*
 * Tests HomeFragment on its own, hosted in a bare AppCompatActivity after logging in through
 * HomeApi against a local test server. The views are read through FragmentHome2Binding. A board
 * figure is found by scanning the laid-out grid cells for a name label and reading the value
 * beside it. Most data arrives from requests, so the tests wait on views or on the server's
 * recorded state instead of asserting at once.
 */
package com.zensavan.qianchengboss.module_main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import apistub.ApiServer;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.WeiXinCodeDialog;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.zt_livecast.modules.htdbeautiful.ReleaseEditNoticeActivity;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.qianchengboss.module_main.databinding.FragmentHome2Binding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

/** The home tab against the API stand-in: header, board per period, channels, function menu, QR code, live float. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeFragmentTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The stored user is cleared so that each test's login sets it fresh and no earlier user
        // shows in the header.
        UserInfoHelp.clearUserInfo();
        api = HomeApi.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** The tab as MainActivity shows it: added hidden to a running activity, then shown. */
    private static HomeFragment showTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment tab = new HomeFragment();
        // Two separate commitNow calls: the fragment is first created hidden and only then shown,
        // so showing is a transition of its own.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        return tab;
    }

    private static FragmentHome2Binding views(Fragment tab) {
        // Binds to the view the fragment already has, so showTab must have run first.
        return FragmentHome2Binding.bind(tab.getView());
    }

    /** The figure under that name on the board, or null while it is not shown. */
    private static String figure(FragmentHome2Binding v, String name) {
        GridView grid = v.gvOrgData;
        // Only grid children that are laid out are searched, so a figure not yet rendered gives
        // null instead of failing.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                return ((TextView) cell.findViewById(R.id.tv_value)).getText().toString();
            }
        }
        return null;
    }

    private static void awaitFigure(FragmentHome2Binding v, String name, String value) {
        try {
            AppWithApi.waitUntil(name + " " + value, () -> value.equals(figure(v, name)));
        } catch (AssertionError e) {
            // On timeout the error is rethrown with the value now shown and the channel label,
            // which tells a wrong value apart from a wrong channel.
            throw new AssertionError(e.getMessage() + ", shows " + figure(v, name) + " for " + v.tvChannel.getText());
        }
    }

    @Test
    public void showsTheOrgTheChannelTheBoardOfEachPeriodAndTheMenu() {
        HomeApi.login("13800000001", "123456");
        FragmentHome2Binding v = views(showTab());
        assertEquals("鲜果小铺（人民路店）", v.tvOrgName.getText().toString());
        assertEquals("李小满", v.tvUserName.getText().toString());
        // The startup requests are let finish before the channel label is read.
        AppWithApi.settle(api);
        assertEquals("零售业务", v.tvChannel.getText().toString());

        // The shop's one online channel, 零售商城 (10003), summed over the days of each period.
        v.tabData.getTabAt(1).select();
        awaitFigure(v, "支付金额", "4,727.30");
        assertEquals("44", figure(v, "支付订单数"));
        v.tabData.getTabAt(3).select();
        awaitFigure(v, "支付金额", "1,280.50");
        assertEquals("12", figure(v, "支付订单数"));
        // This month: the days since the last day of the month before.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Worked example: on the 13th the sum is 1280.50 + 2466.80 + 980.00 + 3120.00 = 7847.30,
        // which %,.2f prints as 7,847.30; on the 1st only 1,280.50 remains.
        double month = 1280.50 + (day > 1 ? 2466.80 : 0) + (day > 3 ? 980.00 : 0) + (day > 12 ? 3120.00 : 0) + (day > 25 ? 1765.30 : 0);
        v.tabData.getTabAt(2).select();
        awaitFigure(v, "支付金额", String.format("%,.2f", month));
        v.tabData.getTabAt(0).select();
        awaitFigure(v, "支付金额", "9,612.60");
        assertEquals("90", figure(v, "支付订单数"));
        assertEquals("4", figure(v, "直播场次"));

        // The menu groups that have functions, with their functions.
        assertNotNull(AppWithApi.find(v.rvMenu, "店铺经营"));
        for (String shown : new String[]{"直播带货", "其他", "订单管理", "扫码核销", "发送对账单", "摄像头直播", "营销活动"}) {
            assertNotNull(shown, AppWithApi.find(v.rvMenu, shown));
        }
        // find returns null when no view in the menu shows that text.
        assertNull(AppWithApi.find(v.rvMenu, "未开放"));
    }

    @Test
    public void choosingAnotherChannelReloadsTheBoard() {
        // This account has several orgs, so O1100 is named; passing null would take the account's
        // only org.
        HomeApi.login("13800000002", "123456", "O1100");
        FragmentHome2Binding v = views(showTab());
        AppWithApi.settle(api);
        assertEquals("零售业务", v.tvChannel.getText().toString());

        // The company's online channels: 零售业务 (10003) first, then 批发业务 (10011).
        v.tvChannel.performClick();
        // The picker is the latest dialog shown. Its list is laid out by hand so the rows exist,
        // the row is chosen by an item click, and the choice is confirmed with the positive
        // button.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = picker.getListView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        View row = AppWithApi.find(rows, "批发业务");
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppWithApi.waitUntil("the chosen channel", () -> "批发业务".contentEquals(v.tvChannel.getText()));
        // The new channel's figures come from a fresh request and replace the old ones.
        awaitFigure(v, "支付金额", "45,400.00");
    }

    @Test
    public void pullingToRefreshLoadsTheHomeAgainFromThe30DayTab() {
        HomeApi.login("13800000001", "123456");
        FragmentHome2Binding v = views(showTab());
        AppWithApi.settle(api);
        v.tabData.getTabAt(3).select();
        awaitFigure(v, "支付金额", "1,280.50");
        // Requests logged before the refresh, so the check at the end looks only at the requests
        // the refresh made.
        int asked = api.state().requestLog().size();

        // autoRefresh(0) starts the pull at once. After settling, the layout must be back to None
        // and the tab reset to index 0 from index 3.
        v.refreshLayout.autoRefresh(0);
        AppWithApi.settle(api);
        assertEquals(RefreshState.None, v.refreshLayout.getState());
        assertEquals(0, v.tabData.getSelectedTabPosition());
        // 30 days of the shop's channel, or of the default retail channels (10003,10006), which
        // setSaleChannels asks for first: the two answers race
        assertTrue(figure(v, "支付金额"), Arrays.asList("9,612.60", "10,481.00").contains(figure(v, "支付金额")));
        // The refresh fetches the function menu again as well.
        assertTrue(api.state().requestLog().subList(asked, api.state().requestLog().size()).contains("POST /member/app/leftMenuManage/getLeftMenuByType 200"));
    }

    @Test
    public void aFunctionWithNoPathOrNoRightSaysSo() {
        HomeApi.login("13800000001", "123456");
        FragmentHome2Binding v = views(showTab());
        AppWithApi.waitUntil("the function menu", () -> AppWithApi.find(v.rvMenu, "营销活动") != null);
        // The two toasts differ: one function has no path, while the account has no right to the
        // other.
        assertEquals("敬请期待", AppWithApi.toastAfter(() -> AppWithApi.tapText(v.rvMenu, "营销活动")));
        assertEquals("暂无该功能权限，请联系管理员开通", AppWithApi.toastAfter(() -> AppWithApi.tapText(v.rvMenu, "移动签到")));
    }

    @Test
    public void theWeChatIconShowsTheGroupsQrCode() {
        HomeApi.login("13800000001", "123456");
        FragmentHome2Binding v = views(showTab());
        assertEquals(View.VISIBLE, v.weixinIcon.getVisibility());
        v.weixinIcon.performClick();
        Dialog dialog = AppWithApi.dialog(WeiXinCodeDialog.class);
        assertTrue(dialog.isShowing());
        // The QR picture is loaded from the address the server returned, which shows in the log as
        // GET /qrcode.
        AppWithApi.waitUntil("the QR picture", () -> api.state().requestLog().contains("GET /qrcode 200"));
    }

    @Test
    public void anUnreadHomeMessagePopsUpAndIsMarkedRead() {
        HomeApi.login("13800000001", "123456");
        showTab();
        // The dialog pops up by itself once the tab shows; nothing is tapped.
        HomeMessageDialog dialog = AppWithApi.dialog(HomeMessageDialog.class);
        assertEquals("国庆活动报名开始啦", ((TextView) dialog.findViewById(R.id.tv_msg_title)).getText().toString());
        // Marking the message read is a request, so the server's flag is awaited.
        AppWithApi.waitUntil("the message read", () -> api.state().message("MSG2002").getIntValue("isRead") == 1);
    }

    @Test
    public void theLiveEntranceFloatShowsTheComingLiveAndOpensItsNotice() {
        HomeApi.login("13800000001", "123456");
        FragmentHome2Binding v = views(showTab());
        // The float stays hidden until the live-entrance request answers.
        AppWithApi.waitUntil("the live float", () -> v.floatLayout.getVisibility() == View.VISIBLE);
        assertEquals("预告中", v.tvRoomStatus.getText().toString());

        // the host of the notice is asked, then edits it
        v.rlEntrance.performClick();
        AppWithApi.waitUntil("the question", () -> ShadowDialog.getLatestDialog() != null
                && AppWithApi.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "当前已有直播预告，是否重新编辑？") != null);
        // Confirming the question opens the notice editor, and the live record is passed under
        // LIVE_DETAIL.
        ShadowDialog.getLatestDialog().findViewById(com.zensavan.zt_livecast.R.id.tv_release).performClick();
        Intent edit = AppWithApi.nextStarted();
        assertEquals(ReleaseEditNoticeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("L4001", ((LiveEntranceInfoBean) edit.getSerializableExtra("LIVE_DETAIL")).liveRecordNo);
    }
}

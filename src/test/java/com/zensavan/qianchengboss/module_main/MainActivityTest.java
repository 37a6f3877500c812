/*
 * Drives the main screen under Robolectric through a real login against a local test API server.
 * Each test logs in on LoginActivity, takes the intent that screen starts, and builds MainActivity
 * from it. The helpers find the tab fragments by their container id and insist that at most one of
 * them is visible at a time. The tests observe the screen through its views, EventBus posts,
 * Robolectric shadows for dialogs, clipboard and sound, and the server's recorded state: uploads,
 * push registrations and the request log. setUp and tearDown clear sticky events and start and
 * stop the server, so neither leaks into the next test.
 */
package com.zensavan.qianchengboss.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apistub.ApiServer;

import com.dranotia.bottombar.BottomBarLayout;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.LoadingDialog;
import com.zensavan.common.eventbus.EventMessageNewCount;
import com.zensavan.common.eventbus.EventReceiveMessage;
import com.zensavan.common.eventbus.EventRegisterPush;
import com.zensavan.common.model.MessageBean;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_login.LoginActivity;
import com.zensavan.qianchengboss.module_main.home.HomeFragment;
import com.zensavan.qianchengboss.module_main.home.HomeMessageDialog;
import com.zensavan.qianchengboss.module_main.home.SendStatementsDialog;
import com.zensavan.qianchengboss.module_main.msg.MessageFragment;
import com.zensavan.qianchengboss.module_main.my.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The main screen after login: its three tabs, the unread badge, a new intent, push and the new-order sound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MainActivityTest {

    /**
     * Started anew in setUp for every test; several tests assert on what it recorded, so it must
     * not be shared.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Sticky events outlive a test in the default bus, so a sticky EventRegisterPush from an
        // earlier test would otherwise reach the new MainActivity as soon as it registers.
        EventBus.getDefault().removeAllStickyEvents();
        // The server has to exist before the property below is set, because the property takes
        // this server's URL.
        api = AppWithApi.start();
        // the log upload goes to the stand-in, as under the start
        System.setProperty("api.url", api.url());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
        // System properties are JVM-wide, so a later test in the same run would otherwise see this
        // test's server URL.
        System.clearProperty("api.url");
        AppWithApi.stop(api);
    }

    /** Logs in on the login screen and opens the main screen it asks for. */
    private static ActivityController<MainActivity> loginAndOpen() {
        // The default account is the shop whose org name, user name and unread messages the tests
        // below expect.
        return loginAndOpen("13800000001", "123456");
    }

    private static ActivityController<MainActivity> loginAndOpen(String account, String password) {
        // setup() takes the login screen through create, start and resume, so its views exist
        // before they are filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_user_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // The intent the login screen started is checked for MainActivity before anything is built
        // from it, so a login that lands elsewhere fails here rather than later.
        Intent main = AppWithApi.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Built from the login's own intent so MainActivity gets whatever extras that intent
        // carries. The controller is returned so tests can drive pause, resume and new intents.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    private static BottomBarLayout bar(MainActivity main) {
        return main.findViewById(R.id.bottom_tab_layout);
    }

    /** The tab fragments, in the container. */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in fl_container count as tabs; any other fragment the manager
            // holds is left out.
            if (f.getId() == R.id.fl_container) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    /** The one tab fragment that shows. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : tabs(main)) {
            if (!f.isHidden()) {
                // Asserting that nothing was found yet makes the test fail if two tabs are visible
                // at once; with none visible the result is null.
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    private static void tapTab(MainActivity main, String name) {
        AppWithApi.tapText(bar(main), name);
        // The condition holds from the start, so the wait ends at its first check; it is only
        // there to let the main looper run what the tap queued.
        AppWithApi.waitUntil("the tab", () -> true);
    }

    @Test
    public void afterLoginTheThreeTabsSwitch() {
        MainActivity main = loginAndOpen().get();
        // Three tabs are in the container, and the home tab is the one shown first.
        assertEquals(3, tabs(main).size());
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals("鲜果小铺（人民路店）", ((TextView) shown(main).getView().findViewById(R.id.tv_org_name)).getText().toString());

        tapTab(main, "消息");
        assertTrue(shown(main) instanceof MessageFragment);
        tapTab(main, "我的");
        assertTrue(shown(main) instanceof MyFragment);
        // The user name in the last tab comes from a request, so it is awaited rather than
        // asserted at once.
        AppWithApi.waitUntil("the user", () -> AppWithApi.find(shown(main).getView(), "李小满") != null);
        tapTab(main, "首页");
        assertTrue(shown(main) instanceof HomeFragment);

        // the tabs set again stand in place of the first ones
        bar(main).setTabList(ReflectionHelpers.getField(main, "tabList"));
        // Setting the same tabList again must replace the bar's children rather than append to
        // them, so the count stays three and not six.
        assertEquals(3, bar(main).getChildCount());
        // A switch to index 2 on the rebuilt bar checks that the new tabs accept a switch.
        bar(main).switchTab(2);
    }

    @Test
    public void theUnreadBadgeFollowsTheCount() {
        ActivityController<MainActivity> controller = loginAndOpen();
        // Child 1 of the bar is the message tab, in the same order the tab test taps them.
        TextView badge = bar(controller.get()).getChildAt(1).findViewById(R.id.tv_count);
        // The startup requests are let finish first, so the count read after the resume is the one
        // the server answers then.
        AppWithApi.settle(api);
        // Asked again on each resume: the shop's four unread messages, less the home reminder read as it popped up.
        controller.pause().resume();
        // The count answers asynchronously after the resume, so the badge text is awaited.
        AppWithApi.waitUntil("the server's count", () -> "3".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        EventBus.getDefault().post(new EventMessageNewCount(120));
        // A count above 99 is capped in the label: 120 shows as 99+.
        assertEquals("99+", badge.getText().toString());
        EventBus.getDefault().post(new EventMessageNewCount(0));
        // A zero count removes the badge as GONE, not just INVISIBLE.
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void accountStatementOpensTheStatementDialogWhoseLinkIsCopied() {
        MainActivity main = loginAndOpen().get();
        AppWithApi.settle(api);
        // The reminder dialog pops up once the home tab has settled; it is dismissed so the tap
        // below reaches the home tab itself.
        AppWithApi.dialog(HomeMessageDialog.class).dismiss();
        AppWithApi.tapText(shown(main).getView(), "发送对账单");
        SendStatementsDialog send = AppWithApi.dialog(SendStatementsDialog.class);
        View rows = send.findViewById(R.id.rv);
        // The list is measured and laid out by hand at 1000 by 1000 so its rows exist as child
        // views that can be tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        AppWithApi.tapText(rows, "零售业务");
        // A snapshot of the dialogs shown so far, so the check at the end looks only at dialogs
        // the copy opened.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        assertEquals("复制成功", AppWithApi.toastAfter(() -> send.findViewById(R.id.ll_copy_url).performClick()));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link combines the server's base URL, the logged-in shop's org O2001 and the picked
        // channel's code 10003.
        assertEquals(api.state().base() + "/h5/statement?orgId=O2001&channelCode=10003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // the loading frame of the request goes with the dialog
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Fails only for a LoadingDialog that was opened during the copy and is still showing
            // after it.
            assertFalse(!before.contains(d) && d instanceof LoadingDialog && d.isShowing());
        }
    }

    @Test
    public void headquartersPicksAnOrgAndTheBoardIsThatOrgs() {
        // With this account the channel label starts as 全部, and clicking it opens the org chooser
        // instead of a channel list.
        MainActivity main = loginAndOpen("admin", "admin123").get();
        AppWithApi.settle(api);
        TextView channel = shown(main).getView().findViewById(R.id.tv_channel);
        assertEquals("全部", channel.getText().toString());

        channel.performClick();
        Intent pick = AppWithApi.nextStarted();
        assertEquals(HomeChooseShopActivity.class.getName(), pick.getComponent().getClassName());
        // The chooser is built from the intent the home tab started, so it receives the same
        // extras.
        HomeChooseShopActivity chooser = Robolectric.buildActivity(HomeChooseShopActivity.class, pick).setup().get();
        AppWithApi.waitUntil("the orgs", () -> AppWithApi.find(AppWithApi.content(chooser), "云杉华东分公司") != null);
        AppWithApi.tapText(AppWithApi.content(chooser), "云杉华东分公司");
        // Tapping an org finishes the chooser; its result code and intent are then read from its
        // shadow.
        assertTrue(chooser.isFinishing());
        // the main screen hands the pick on to the home tab
        shadowOf(main).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The label changes as soon as the result arrives, but the board's figures come from a
        // later request, hence the wait below.
        assertEquals("云杉华东分公司", channel.getText().toString());
        AppWithApi.waitUntil("the org's board", () -> AppWithApi.find(shown(main).getView(), "2,150.00") != null);
    }

    @Test
    public void aNewIntentFromTheLiveRoomUploadsTodaysLiveLog() throws Exception {
        ActivityController<MainActivity> controller = loginAndOpen();
        MainActivity main = controller.get();
        // The file name uses the same date string the app uses to look for today's log, so the
        // upload can find it.
        File log = new File(main.getExternalFilesDir(null), "log/liteav/LiteAV_C_" + OSSCloudUtils.getLogFileNameFromDate() + ".clog");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "live sdk log".getBytes(StandardCharsets.UTF_8));

        // A plain new intent comes first, then one with page set to Live; the test waits for an
        // upload only after the second.
        controller.newIntent(new Intent(main, MainActivity.class));
        AppWithApi.waitUntil("the app", () -> true);
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("page", "Live"));
        AppWithApi.waitUntil("the log uploaded", () -> !api.state().uploads().isEmpty());
        Map<String, byte[]> uploads = api.state().uploads();
        // Exactly one upload is expected, stored under a path whose name holds a 14-digit
        // timestamp and carrying the file's bytes unchanged.
        assertEquals(1, uploads.size());
        Map.Entry<String, byte[]> upload = uploads.entrySet().iterator().next();
        assertTrue(upload.getKey(), upload.getKey().matches("/yangnai-prod/LiteAV_android_\\d{14}\\.clog"));
        assertTrue(Arrays.equals("live sdk log".getBytes(StandardCharsets.UTF_8), upload.getValue()));
        // Neither new intent moves the screen off the home tab.
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void thePushRegistrationIsBoundAndANewOrderRingsTheSound() throws Exception {
        MainActivity main = loginAndOpen().get();
        // Posted sticky, so MainActivity receives it even if it subscribes after the post; setUp
        // removes it for the next test.
        EventBus.getDefault().postSticky(new EventRegisterPush("reg-0001"));
        AppWithApi.waitUntil("the registration bound", () -> !api.state().pushRegistrations().isEmpty());
        // The server records the binding with the push id and the logged-in account's id.
        assertEquals("reg-0001", api.state().pushRegistrations().get(0).getString("terminalUniqueId"));
        assertEquals("U1001", api.state().pushRegistrations().get(0).getString("accountId"));

        // soundPool is private, so it is read by reflection to reach the pool whose plays the
        // shadow records.
        Field pool = MainActivity.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        SoundPool sounds = (SoundPool) pool.get(main);
        MessageBean notice = new MessageBean();
        notice.setMsgType(0);
        EventBus.getDefault().post(new EventReceiveMessage(notice));
        // A message of type 0 must not play the new-order sound.
        assertFalse(shadowOf(sounds).wasResourcePlayed(yitiji.htd.com.library_xunfei.R.raw.new_order));
        MessageBean order = new MessageBean();
        order.setMsgType(1);
        EventBus.getDefault().post(new EventReceiveMessage(order));
        // A message of type 1 plays the new-order sound.
        assertTrue(shadowOf(sounds).wasResourcePlayed(yitiji.htd.com.library_xunfei.R.raw.new_order));
    }
}

/*
 * Robolectric tests for the host room LiveCastRoomMasterActivity on record L4001, run against an
 * ApiServer started per test and signed in as the host account. open builds the room from the
 * record detail with MODE_NORMAL, the bean and its live method. goLive then presses start and
 * polls until the pusher held by StartLiveUtils reports a connected push and the host's own
 * entrance shows in the marquee. The tests check the record's liveStatus on the server, chat to
 * and from the group, the bless-bag draw, settings made while live, beauty levels, navigation,
 * ending the live, refusal of incomplete forms, and the frozen-room dialog.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMService;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;
import com.zensavan.zt_livecast.modules.live.widgets.BlessBagLuckAudienceDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;
import android.widget.TextView;

import apistub.ApiServer;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.qianchengboss.module_main.MainActivity;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.module.livecast.StartLiveUtils;
import com.zensavan.zt_livecast.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The host room: a notice of the logged-in shop goes live. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveCastRoomMasterActivityTest {

    /**
     * A fresh server per test; state() is how assertions see the record and room data the room
     * wrote.
     */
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

    private LiveCastRoomMasterActivity open(LiveEntranceInfoBean bean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCastRoomMasterActivity.class);
        intent.putExtra("MODE", LiveCastRoomMasterActivity.MODE_NORMAL);
        intent.putExtra("ITEM", bean);
        // The bean's liveMethod is also passed as its own extra, beside the bean under ITEM.
        intent.putExtra("BUNDLE_LIVE_METHOD", bean.liveMethod);
        // setup drives the activity to resumed before it is returned; the controller is not kept,
        // so later lifecycle steps are not run.
        ActivityController<LiveCastRoomMasterActivity> controller = Robolectric.buildActivity(LiveCastRoomMasterActivity.class, intent).setup();
        return controller.get();
    }

    private static String text(android.app.Activity activity, int id) {
        // Reads a view's text as a String; it throws ClassCastException if the ID is not a
        // TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the room on the shop's notice L4001, starts the live and waits until it pushes and has joined its chat group. */
    private LiveCastRoomMasterActivity goLive() {
        LiveCastRoomMasterActivity room = open(LiveApi.detail("L4001"));
        // The start button sits in the prepare panel, so goLive waits for that panel first.
        LiveApi.await(() -> room.findViewById(R.id.cl_prepare_cast).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.btn_start_live).performClick();
        // A push counts as up only when isPushing reports 1 and the status is connect-success; the
        // pusher is read from StartLiveUtils, not from the room.
        LiveApi.await(() -> pusher() != null && pusher().isPushing() == 1
                && pusher().getPushStatus() == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess);
        // the room hears its own entrance in its chat group
        LiveApi.await(() -> V2TIMService.get().getGroupMembers("L4001").contains("U1001")
                && marquee(room).contains("进入直播间"));
        return room;
    }

    private static V2TXLivePusherImpl pusher() {
        // Reads the pusher from StartLiveUtils' static getter; it is null until one is created,
        // which is why callers check for null first.
        return (V2TXLivePusherImpl) StartLiveUtils.getmLivePusher();
    }

    private static String marquee(LiveCastRoomMasterActivity room) {
        ViewGroup flipper = room.findViewById(R.id.marqueView);
        // Joins the text of every child of marqueView, one per line, so callers can search it with
        // contains; each child must be a TextView.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < flipper.getChildCount(); i++) {
            b.append(((TextView) flipper.getChildAt(i)).getText()).append('\n');
        }
        return b.toString();
    }

    @Test
    public void noticeGoesLiveWithItsTitleAndFigures() {
        LiveCastRoomMasterActivity room = open(LiveApi.detail("L4001"));
        LiveApi.await(() -> room.findViewById(R.id.cl_prepare_cast).getVisibility() == View.VISIBLE);
        assertEquals("今晚八点 水果大促", text(room, R.id.edit_room_name));
        // Before start the record's liveStatus is 1001; it reads 1002 after start and 1003 after
        // ending, in the ending test.
        assertEquals("1001", api.state().record("L4001").getString("liveStatus"));

        room.findViewById(R.id.btn_start_live).performClick();
        LiveApi.await(() -> pusher() != null && pusher().getPushStatus() == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess);
        assertEquals("1002", api.state().record("L4001").getString("liveStatus"));
        // The push address begins with the record's stream path and carries a query string.
        assertTrue(pusher().getPushUrl().startsWith("rtmp://127.0.0.1/live/L4001?"));
        // the room's figures from the stand-in: six in the audience, popularity six times one
        LiveApi.await(() -> "6".equals(text(room, R.id.text_board_online)));
        assertEquals("6", text(room, R.id.text_board_popularity));
        assertEquals("0", text(room, R.id.text_board_order));
        assertEquals("今晚八点，脐橙直播价 35.9 元！", text(room, R.id.text_public_notice));
        // Starting swaps the prepare panel for the live-casting overlay.
        assertEquals(View.GONE, room.findViewById(R.id.cl_prepare_cast).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.widget_fl_live_casting).getVisibility());
    }

    @Test
    public void commentShowsInTheBarrageAndReachesTheGroup() {
        LiveCastRoomMasterActivity room = goLive();
        List<String> heard = new ArrayList<>();
        // A second member, V9001, joins the group through V2TIMService so it can listen as a fan
        // and later send.
        V2TIMManager fan = V2TIMService.get().connectMember("V9001", "L4001");
        fan.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                heard.add(sender.getUserID() + ":" + text);
            }
        });
        room.findViewById(R.id.btn_settings_casting).performClick();
        // Choosing the barrage style in settings and closing the panel sends comments into
        // barrageView and hides the recycler list.
        room.findViewById(R.id.rb_comment_style_barrage).performClick();
        room.findViewById(R.id.btn_widget_close).performClick();
        ViewGroup barrage = room.findViewById(R.id.barrageView);
        assertEquals(View.VISIBLE, room.findViewById(R.id.barrage_container).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.recycler_comment).getVisibility());

        EditText edit = room.findViewById(R.id.edit_comment);
        edit.setText("脐橙今天都是现摘的");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Each comment becomes one child of barrageView, so the child count tracks the comments
        // shown.
        LiveApi.await(() -> barrage.getChildCount() == 1);
        assertEquals("[主播]13800000001：脐橙今天都是现摘的", ((TextView) barrage.getChildAt(0).findViewById(R.id.text_comment)).getText().toString());
        assertEquals("", edit.getText().toString());
        // The fan heard one message, because its listener was added after goLive had already sent
        // the host's entrance.
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).startsWith("U1001:"));
        // substring(6) drops the "U1001:" prefix the listener added, five characters of ID plus
        // the colon, and leaves the JSON body.
        assertEquals("脐橙今天都是现摘的", JSON.parseObject(heard.get(0).substring(6)).getJSONObject("data").getString("msg"));

        // a fan's comment comes back into the barrage
        fan.sendGroupTextMessage("{\"code\":\"102\",\"data\":{\"useName\":\"爱吃橙子的猫\",\"msg\":\"来两箱\",\"role\":\"4\"}}", "L4001", 1, null);
        LiveApi.await(() -> barrage.getChildCount() == 2);
        // A role-4 message shows with the fan prefix and its useName rather than the sender ID
        // V9001.
        assertEquals("[粉丝]爱吃橙子的猫：来两箱", ((TextView) barrage.getChildAt(1).findViewById(R.id.text_comment)).getText().toString());
    }

    @Test
    public void emptyCommentIsNotSent() {
        LiveCastRoomMasterActivity room = goLive();
        int sent = V2TIMService.get().getGroupMessages("L4001").size();
        EditText edit = room.findViewById(R.id.edit_comment);
        edit.setText("");
        // An empty field raises a prompt toast, and the group's message count must stay at the
        // value taken before.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        LiveApi.await(() -> true);
        assertEquals("请输入想要说的话！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, V2TIMService.get().getGroupMessages("L4001").size());
    }

    @Test
    public void blessBagCountsDownAndShowsTheDrawnAudience() {
        LiveCastRoomMasterActivity room = goLive();
        // Same bag set-up as in the assistant room: 2 winners, a 4-second countdown and the prize
        // text.
        JSONObject bag = api.state().startBlessBag("L4001", "幸运福袋", 2, Duration.ofSeconds(4), "脐橙一箱");
        LiveApi.await(() -> room.findViewById(R.id.bless_bag_detail_ll).getVisibility() == View.VISIBLE
                && text(room, R.id.bless_bag_time).matches("[0-9]秒后开奖"));
        LiveApi.await(() -> ShadowDialog.getLatestDialog() instanceof BlessBagLuckAudienceDialog, 8000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_audience);
        LiveApi.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, room.findViewById(R.id.bless_bag_detail_ll).getVisibility());
        // The total label counts the winners, here 2.
        assertEquals("共2人", ((TextView) dialog.findViewById(R.id.tv_total)).getText().toString());
        JSONArray winners = bag.getJSONArray("winners");
        List<String> shown = new ArrayList<>();
        // The list is measured and laid out at a fixed 600 by 1000 so its rows exist as child
        // views before getChildCount is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.nick_name)).getText().toString());
            // Each row repeats the bag's prize text.
            assertEquals("脐橙一箱", ((TextView) list.getChildAt(i).findViewById(R.id.prizedes)).getText().toString());
        }
        assertEquals(Arrays.asList(winners.getJSONObject(0).getString("nickName"), winners.getJSONObject(1).getString("nickName")), shown);
    }

    @Test
    public void settingsWhileLiveReachTheServer() {
        LiveCastRoomMasterActivity room = goLive();
        room.findViewById(R.id.btn_settings_casting).performClick();
        // The settings button opens the settings frame, from which the notice, popularity and
        // playback items are reached.
        assertEquals(View.VISIBLE, room.findViewById(R.id.widget_frame_live_room_settings).getVisibility());

        // a notice
        room.findViewById(R.id.rl_publish_notice).performClick();
        ((EditText) room.findViewById(R.id.edit_notice)).setText("今晚下单加送一斤砂糖橘");
        room.findViewById(R.id.btn_submit).performClick();
        // Polls until both the server record and the on-screen notice show the new text.
        LiveApi.await(() -> "今晚下单加送一斤砂糖橘".equals(api.state().record("L4001").getString("content"))
                && "今晚下单加送一斤砂糖橘".equals(text(room, R.id.text_public_notice)));
        assertEquals(View.GONE, room.findViewById(R.id.widget_fl_publish_notice).getVisibility());

        // popularity three times
        room.findViewById(R.id.rl_embrace_popularity).performClick();
        ((Spinner) room.findViewById(R.id.spinner)).setSelection(2);
        LiveApi.await(() -> true);
        room.findViewById(R.id.btn_confirm_embrace).performClick();
        // Confirming closes the popularity overlay.
        LiveApi.await(() -> room.findViewById(R.id.widget_fl_embrace).getVisibility() == View.GONE);
        assertEquals("3", api.state().record("L4001").getString("enlargeTimes"));

        // no playback
        room.findViewById(R.id.rb_playback_unenabled).performClick();
        LiveApi.await(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, api.state().record("L4001").getIntValue("playbackFlag"));
    }

    @Test
    public void goodsShelfAudienceAndShareOpenTheirScreens() {
        LiveCastRoomMasterActivity room = goLive();
        room.findViewById(R.id.image_shop_cart).performClick();
        Intent goods = shadowOf(room).getNextStartedActivity();
        assertEquals(CommodityManageOnLineActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("L4001", goods.getStringExtra("BUNDLE_LIVERECORD_NO"));

        room.findViewById(R.id.lin_online).performClick();
        // The audience screen is started through the application, so its intent is on the
        // application's shadow.
        Intent audience = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomAudienceActivity.class.getName(), audience.getComponent().getClassName());
        assertEquals("R3001", audience.getStringExtra("ID"));
        assertEquals("L4001", audience.getStringExtra("BUNDLE_LIVERECORD_NO"));

        room.findViewById(R.id.btn_share).performClick();
        // The share start is polled, since it comes after the click returns; the bean passed is
        // the record L4001.
        LiveApi.await(() -> shadowOf(room).peekNextStartedActivity() != null);
        Intent share = shadowOf(room).getNextStartedActivity();
        assertEquals(SnapShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("L4001", ((LiveEntranceInfoBean) share.getSerializableExtra("ITEM")).liveRecordNo);
    }

    @Test
    public void beautyPanelSetsThePushersLevels() {
        LiveCastRoomMasterActivity room = goLive();
        room.findViewById(R.id.btn_beautify).performClick();
        assertEquals(View.VISIBLE, room.findViewById(R.id.widget_fl_beautify_panel).getVisibility());
        ((SeekBar) room.findViewById(R.id.seek_beauty)).setProgress(6);
        ((SeekBar) room.findViewById(R.id.seek_whiteness)).setProgress(3);
        ((SeekBar) room.findViewById(R.id.seek_ruddy)).setProgress(1);
        // Seek-bar progress goes straight to the pusher's beauty manager, one to one: progress 6,
        // 3 and 1 become levels 6, 3 and 1.
        TXBeautyManager beauty = pusher().getBeautyManager();
        assertEquals(6f, beauty.getBeautyLevel(), 0f);
        assertEquals(3f, beauty.getWhitenessLevel(), 0f);
        assertEquals(1f, beauty.getRuddyLevel(), 0f);
        room.findViewById(R.id.btn_close_beautify).performClick();
        assertEquals(View.GONE, room.findViewById(R.id.widget_fl_beautify_panel).getVisibility());
    }

    @Test
    public void endingTheLiveClosesTheRecordAndReturnsToTheMainScreen() {
        LiveCastRoomMasterActivity room = goLive();
        room.findViewById(R.id.btn_close_live_room).performClick();
        // Ending asks for confirmation in a dialog found by its message text; the confirm button
        // is then found by its label.
        Dialog dialog = LiveApi.awaitDialog("确定要结束直播吗？");
        LiveApi.find(dialog.getWindow().getDecorView(), "结束直播").performClick();
        // After confirming, the room finishes, the record turns to 1003, a success toast shows,
        // and MainActivity is started with page set to Live.
        LiveApi.await(room::isFinishing);
        assertEquals("1003", api.state().record("L4001").getString("liveStatus"));
        assertEquals("下播成功！", ShadowToast.getTextOfLatestToast());
        // MainActivity is started through the application, so its intent is on the application's
        // shadow.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("Live", main.getStringExtra("page"));
    }

    @Test
    public void startIsRefusedUntilTheFormIsComplete() {
        LiveCastRoomMasterActivity room = open(LiveApi.detail("L4001"));
        LiveApi.await(() -> room.findViewById(R.id.cl_prepare_cast).getVisibility() == View.VISIBLE);
        // a password asked for but not given
        ((Switch) room.findViewById(R.id.switch_password)).setChecked(true);
        // With the password switch on and no password typed, start is refused with a toast asking
        // for a password or for the switch to be turned off.
        room.findViewById(R.id.btn_start_live).performClick();
        LiveApi.await(() -> true);
        assertEquals("您要求需要密码，请输入密码或者关闭密码开关！", ShadowToast.getTextOfLatestToast());
        // no name
        ((Switch) room.findViewById(R.id.switch_password)).setChecked(false);
        ((EditText) room.findViewById(R.id.edit_room_name)).setText("");
        // With the switch off, the room-name check comes next, and an empty name is refused.
        room.findViewById(R.id.btn_start_live).performClick();
        LiveApi.await(() -> true);
        assertEquals("请添加直播间名称", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server or the pusher: the status stays at 1001 and the
        // prepare panel stays shown.
        assertEquals("1001", api.state().record("L4001").getString("liveStatus"));
        // Yields null both when no pusher exists and when one exists with no push address.
        assertEquals(null, StartLiveUtils.getmLivePusher() == null ? null : pusher().getPushUrl());
        assertEquals(View.VISIBLE, room.findViewById(R.id.cl_prepare_cast).getVisibility());
    }

    @Test
    public void frozenRoomOnlyOffersToGoBack() {
        // Setting room R3001's status to 1005 on the server before opening makes the room show the
        // frozen dialog instead of the prepare panel.
        api.state().room("R3001").put("status", "1005");
        LiveCastRoomMasterActivity room = open(LiveApi.detail("L4001"));
        LiveApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("直播间被冻结", ((TextView) alert.findViewById(R.id.text_title)).getText().toString());
        // The dialog's cancel button finishes the room, and the record is left at 1001.
        alert.findViewById(R.id.btn_cancel).performClick();
        assertTrue(room.isFinishing());
        assertEquals("1001", api.state().record("L4001").getString("liveStatus"));
    }
}

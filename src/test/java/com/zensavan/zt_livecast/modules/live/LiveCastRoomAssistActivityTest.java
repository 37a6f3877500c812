/*
 * Robolectric tests for LiveCastRoomAssistActivity, run against an ApiServer from LiveApi.start
 * and the V2TIMService group registry. setUp logs in as the host and requests the push address for
 * L4001. It then builds a host chat client that creates the L4001 group and stores each group text
 * it hears in heardByHost, and only then switches the login to the assistant account. All tests
 * except the no-extras one enter the room through enterFromHome, which returns only once the
 * assistant's chat user U1003 is in the group. tearDown stops the server after each test.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMService;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.goodsmanage.online.CommodityManageOnLineActivity;
import com.zensavan.zt_livecast.modules.live.widgets.BlessBagLuckAudienceDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The assistant of record L4001 (13800000003) in the live the host (13800000001) started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LiveCastRoomAssistActivityTest {

    /**
     * Started anew in setUp and stopped in tearDown; tests read its state() and requestLog() to
     * see what the room sent.
     */
    private ApiServer api;
    /** The host's chat client: the host room creates the record's group when it goes live. */
    private V2TIMManager host;
    /**
     * Each entry is the parsed JSON body of one message the host heard, with an added "sender" key
     * holding the sender's user ID, in arrival order.
     */
    private final List<JSONObject> heardByHost = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        api = LiveApi.start();
        // the host goes live: the push address starts the record, the room opens its chat group
        LiveApi.login("13800000001", "123456");
        // This runs under the host's login, so it must finish, hence blockingFirst, before the
        // login is switched to the assistant on the last line of setUp.
        DataSourceLive.get().htdApiService().requestLivePushUrl("L4001").blockingFirst();
        host = new V2TIMManager();
        host.initSDK(null, 0, new V2TIMSDKConfig(), null);
        host.login("U1001", "usersig-U1001", null);
        // The group ID is the record number L4001, and that is the group the assistant's room
        // joins and posts to.
        host.createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "L4001", "今晚八点 水果大促", null);
        host.addSimpleMsgListener(new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // The text is parsed as JSON so tests can read "code" and the "data" fields; the
                // sender is put on that same object.
                JSONObject message = JSON.parseObject(text);
                message.put("sender", sender.getUserID());
                heardByHost.add(message);
            }
        });
        // Waits until the group exists before the login switch, so the assistant's room finds it
        // on entry.
        LiveApi.await(() -> V2TIMService.get().hasGroup("L4001"));
        // From here on the app acts as the assistant account, while the host chat client stays
        // signed in as U1001.
        LiveApi.login("13800000003", "123456");
    }

    @After
    public void tearDown() {
        LiveApi.stop(api);
    }

    /** The assistant's camera-live function on home enters the live it assists. */
    private LiveCastRoomAssistActivity enterFromHome() {
        // The menu item is found by its label, so this path needs the assistant's home screen to
        // offer the camera-live entry.
        AppCompatActivity home = LiveApi.home();
        LiveApi.menuItem(home, "摄像头直播").performClick();
        // The captured intent is checked to target the assist room and then replayed into
        // buildActivity, so the room gets the extras home put on it.
        Intent intent = LiveApi.awaitStarted(home);
        assertEquals(LiveCastRoomAssistActivity.class.getName(), intent.getComponent().getClassName());
        LiveCastRoomAssistActivity room = Robolectric.buildActivity(LiveCastRoomAssistActivity.class, intent).setup().get();
        // Returning only after U1003 is a group member lets callers send and expect chat traffic
        // right away.
        LiveApi.await(() -> V2TIMService.get().getGroupMembers("L4001").contains("U1003"));
        return room;
    }

    private static List<String> comments(LiveCastRoomAssistActivity room) {
        // Collects the comment text of each row in the list; the tests treat index 0 as the first
        // comment that arrived.
        return LiveApi.rows(room.findViewById(R.id.recycler), R.id.text_comment);
    }

    @Test
    public void assistantPlaysTheLiveAndChatsWithTheHost() {
        LiveCastRoomAssistActivity room = enterFromHome();
        // the room's stream plays, and the figures and notice are the record's
        V2TXLivePlayerImpl player = (V2TXLivePlayerImpl) room.mLivePlayer;
        // Polled, because the player reports playing some time after the room is set up.
        LiveApi.await(player::isPlayingReported);
        assertEquals("rtmp://127.0.0.1/live/L4001", player.getPlayUrl());
        // A non-null observer shows the room registered for player events.
        assertTrue(player.getObserver() != null);
        // The online figure on the board fills in after entry, so it is polled; 6 is the count the
        // server gives for L4001.
        LiveApi.await(() -> "6".equals(((TextView) room.findViewById(R.id.text_board_online)).getText().toString()));
        assertEquals("今晚八点，脐橙直播价 35.9 元！", ((TextView) room.findViewById(R.id.text_notice)).getText().toString());
        // the host hears the assistant come in
        LiveApi.await(() -> !heardByHost.isEmpty());
        // The first message the host hears has code 103 and comes from U1003; it is sent as the
        // assistant's room enters.
        assertEquals("103", heardByHost.get(0).getString("code"));
        assertEquals("U1003", heardByHost.get(0).getString("sender"));

        // the host's comment shows in the assistant's list
        host.sendGroupTextMessage("{\"code\":\"102\",\"data\":{\"useName\":\"13800000001\",\"msg\":\"欢迎来到直播间\",\"role\":\"2\"}}", "L4001", 1, null);
        // Exactly one row: the host's message is listed as a comment, but the assistant's own
        // entrance message is not.
        LiveApi.await(() -> comments(room).size() == 1);
        assertEquals("[主播]13800000001：欢迎来到直播间", comments(room).get(0));

        // the assistant's comment shows in its list and reaches the host
        EditText edit = room.findViewById(R.id.edit_comment);
        edit.setText("脐橙还有最后二十箱");
        // Sending is triggered by the IME send action on the field, not by a button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Waits for both sides: a second local row, and a second message at the host, whose first
        // message was the entrance.
        LiveApi.await(() -> comments(room).size() == 2 && heardByHost.size() == 2);
        assertEquals("[助理]13800000003：脐橙还有最后二十箱", comments(room).get(1));
        // After a successful send the input field is cleared.
        assertEquals("", edit.getText().toString());
        JSONObject chat = heardByHost.get(1);
        assertEquals("U1003", chat.getString("sender"));
        assertEquals("102", chat.getString("code"));
        // The assistant's comments go out with role 3 and the typed text in msg; the local row
        // shows them with the assistant prefix.
        assertEquals("3", chat.getJSONObject("data").getString("role"));
        assertEquals("脐橙还有最后二十箱", chat.getJSONObject("data").getString("msg"));

        // an empty comment is not sent
        int sent = V2TIMService.get().getGroupMessages("L4001").size();
        // The field was cleared by the send above, so this second send covers the empty case: it
        // raises a prompt toast, and the group's message count must stay the same.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        LiveApi.await(() -> true);
        assertEquals("请输入想要说的话！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, V2TIMService.get().getGroupMessages("L4001").size());
    }

    @Test
    public void blessBagCountsDownAndShowsTheWinners() {
        LiveCastRoomAssistActivity room = enterFromHome();
        // The server starts a bag on L4001 with 2 winners, a 4-second countdown and a prize text;
        // the returned object holds the winners the dialog must list.
        JSONObject bag = api.state().startBlessBag("L4001", "幸运福袋", 2, Duration.ofSeconds(4), "脐橙一箱");
        // With a 4-second countdown, the label shows one digit followed by the draw suffix while
        // the detail panel is visible.
        LiveApi.await(() -> room.findViewById(R.id.bless_bag_detail_ll).getVisibility() == View.VISIBLE
                && ((TextView) room.findViewById(R.id.bless_bag_time)).getText().toString().matches("[0-9]秒后开奖"));
        // The extra argument lengthens this wait, which has to outlast the countdown before the
        // winners dialog appears.
        LiveApi.await(() -> ShadowDialog.getLatestDialog() instanceof BlessBagLuckAudienceDialog, 8000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_audience);
        // The dialog's list fills after the dialog shows, so its item count is polled.
        LiveApi.await(() -> list.getAdapter().getItemCount() == 2);
        // Once the draw is shown, the countdown panel is hidden.
        assertEquals(View.GONE, room.findViewById(R.id.bless_bag_detail_ll).getVisibility());
        // The order matters: the rows must match the server's winners array index by index.
        assertEquals(Arrays.asList(bag.getJSONArray("winners").getJSONObject(0).getString("nickName"),
                bag.getJSONArray("winners").getJSONObject(1).getString("nickName")), LiveApi.rows(list, R.id.nick_name));
    }

    @Test
    public void theShareButtonShowsInTheShopsOwnLive() {
        LiveCastRoomAssistActivity room = enterFromHome();
        // For L4001, the shop's own live, the share button is shown.
        assertEquals(View.VISIBLE, room.findViewById(R.id.btn_share).getVisibility());
    }

    @Test
    public void anEmptyNoticeIsRefusedAndNotSent() {
        LiveCastRoomAssistActivity room = enterFromHome();
        // Opens the notice form; the first submit runs with the field untouched, so it is empty.
        room.findViewById(R.id.btn_publish).performClick();
        room.findViewById(R.id.btn_submit).performClick();
        // An empty notice is refused with a toast.
        assertEquals("公告不能为空", ShadowToast.getTextOfLatestToast());
        // the notice typed then is the only one sent
        ((EditText) room.findViewById(R.id.edit_notice)).setText("助理提醒：满两箱包邮");
        room.findViewById(R.id.btn_submit).performClick();
        LiveApi.await(() -> "助理提醒：满两箱包邮".equals(api.state().record("L4001").getString("content")));
        // Counting request-log lines that contain publishContent shows the empty submit made no
        // request: there is one line, for the one accepted notice.
        assertEquals(1, api.state().requestLog().stream().filter(l -> l.contains("publishContent")).count());
    }

    @Test
    public void withoutItsRecordTheRoomSaysSoAndItsButtonsOpenNothing() {
        // An empty Intent gives the room no record, so it toasts that its parameters failed and it
        // cannot be watched.
        LiveCastRoomAssistActivity room = Robolectric.buildActivity(LiveCastRoomAssistActivity.class, new Intent()).setup().get();
        assertEquals("直播间传参失败！无法观看", ShadowToast.getTextOfLatestToast());
        room.findViewById(R.id.ll_audience).performClick();
        room.findViewById(R.id.bless_bag_icon).performClick();
        // Neither the audience entry nor the bless-bag icon starts an activity from the room when
        // there is no record.
        assertNull(shadowOf(room).getNextStartedActivity());
    }

    @Test
    public void noticeGoodsAudienceAndShareFromTheAssistantsRoom() {
        LiveCastRoomAssistActivity room = enterFromHome();
        // a notice reaches the server and the room
        room.findViewById(R.id.btn_publish).performClick();
        // The publish button opens the notice-form overlay.
        assertEquals(View.VISIBLE, room.findViewById(R.id.widget_fl_publish_notice).getVisibility());
        ((EditText) room.findViewById(R.id.edit_notice)).setText("助理提醒：满两箱包邮");
        room.findViewById(R.id.btn_submit).performClick();
        // Waits both for the server record and for the overlay to close, so the on-screen notice
        // check that follows sees the update.
        LiveApi.await(() -> "助理提醒：满两箱包邮".equals(api.state().record("L4001").getString("content"))
                && room.findViewById(R.id.widget_fl_publish_notice).getVisibility() == View.GONE);
        assertEquals("助理提醒：满两箱包邮", ((TextView) room.findViewById(R.id.text_notice)).getText().toString());

        // the goods shelf of the record
        room.findViewById(R.id.image_shop_cart).performClick();
        // The goods screen is started from the activity, so its intent is on the activity's
        // shadow; the record number travels as BUNDLE_LIVERECORD_NO.
        Intent goods = shadowOf(room).getNextStartedActivity();
        assertEquals(CommodityManageOnLineActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("L4001", goods.getStringExtra("BUNDLE_LIVERECORD_NO"));

        // the audience list of the room
        room.findViewById(R.id.ll_online).performClick();
        // The audience screen is started through the application, so its intent is read from the
        // application's shadow and not from the activity's.
        Intent audience = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomAudienceActivity.class.getName(), audience.getComponent().getClassName());
        // ID carries the room ID R3001, which is separate from the record number passed beside it.
        assertEquals("R3001", audience.getStringExtra("ID"));
        assertEquals("L4001", audience.getStringExtra("BUNDLE_LIVERECORD_NO"));

        // sharing opens the share card with the record's detail
        room.findViewById(R.id.btn_share).performClick();
        // The share start is awaited rather than read at once, because it does not follow the
        // click immediately.
        Intent share = LiveApi.awaitStarted(room);
        assertEquals(SnapShareActivity.class.getName(), share.getComponent().getClassName());
        // The card receives a LiveEntranceInfoBean under ITEM whose name equals the group name the
        // host used in setUp.
        assertEquals("今晚八点 水果大促", ((LiveEntranceInfoBean) share.getSerializableExtra("ITEM")).liveRecordName);
    }
}

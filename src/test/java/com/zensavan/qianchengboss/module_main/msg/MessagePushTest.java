/*
 * Feeds Xiaomi push messages through MiPushClient.deliverMessage into the app's receiver, then
 * checks the sticky EventBus events, the activity started and the server's read flag that follow.
 * setUp starts the server, logs in, clears sticky events left by earlier tests, calls
 * PushHelp.init and idles the main looper, so registration is done before a test reads its result.
 * deliver wraps a content string as a MiPushMessage and idles the looper again, so main-thread
 * work from the receiver is done when it returns. payload builds the content the receiver parses:
 * a type code, plus the message JSON under description.
 */
package com.zensavan.qianchengboss.module_main.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apistub.ApiServer;

import com.alibaba.fastjson.JSONObject;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.eventbus.EventReceiveMessage;
import com.zensavan.common.eventbus.EventRegisterPush;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.lib_push.PushHelp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Xiaomi push through the app's receiver: the registration id handed on, a message received and tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MessagePushTest {

    /**
     * The Robolectric application, which PushHelp.init and deliverMessage both receive.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = MsgApi.start();
        MsgApi.login("13800000001", "123456", "O2001");
        // Sticky events stay on the default bus between tests; clearing them before init means the
        // EventRegisterPush read later comes from this test's registration.
        EventBus.getDefault().removeAllStickyEvents();
        PushHelp.init(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Cleared again so this test's EventReceiveMessage cannot satisfy a later test's null
        // check.
        EventBus.getDefault().removeAllStickyEvents();
        AppWithApi.stop(api);
    }

    /** The server's payload of a new-message push: the message as JSON in "description". */
    private static String payload(String optTypeCode, String description) {
        // true makes the object keep insertion order, so the JSON text lists optTypeCode before
        // description.
        JSONObject o = new JSONObject(true);
        o.put("optTypeCode", optTypeCode);
        o.put("description", description);
        return o.toJSONString();
    }

    private boolean deliver(String content) {
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        // The returned flag is asserted true even for payloads the app ignores, so it shows
        // delivery, not handling.
        boolean sent = MiPushClient.deliverMessage(app, message, true);
        shadowOf(Looper.getMainLooper()).idle();
        return sent;
    }

    @Test
    public void registeredThenAMessageArrivesAndIsTappedOpen() {
        EventRegisterPush registered = EventBus.getDefault().getStickyEvent(EventRegisterPush.class);
        // The sticky event carries the same registration id the Xiaomi client reports.
        assertEquals(MiPushClient.getRegId(app), registered.regId);

        JSONObject bean = new JSONObject(true);
        bean.put("id", "MSG2001");
        bean.put("msgType", 1);
        bean.put("msgTitle", "新订单提醒");
        // msgContent travels URL-encoded as UTF-8 inside the message JSON.
        bean.put("msgContent", URLEncoder.encode("您有一笔新订单 SO20001 待处理。", StandardCharsets.UTF_8));
        bean.put("msgSource", "订单中心：交易");
        bean.put("createUserTime", "2026-01-05 09:12:00");
        // Code 1000 is the kind the app opens; the other test shows 2000 is ignored.
        assertTrue(deliver(payload("1000", bean.toJSONString())));

        assertEquals("MSG2001", EventBus.getDefault().getStickyEvent(EventReceiveMessage.class).messageBean.getId());
        // No click is made in the test: delivery alone leads to the detail start read here.
        Intent opened = AppWithApi.nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertEquals("新订单提醒", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());
        // The colon in msgSource is shown as a dash, then a full-width colon and createUserTime
        // follow, so 订单中心：交易 becomes 订单中心-交易：.
        assertEquals("订单中心-交易：2026-01-05 09:12:00", ((TextView) detail.findViewById(R.id.tv_msg_time)).getText().toString());
        // The detail also reports the message as read to the server.
        MsgApi.await(() -> api.state().message("MSG2001").getIntValue("isRead") == 1);
    }

    @Test
    public void otherKindsAndBrokenMessagesPostAndOpenNothing() {
        // A well-formed message under another code and broken JSON under 1000 are both accepted by
        // delivery, yet neither posts an event nor starts an activity.
        assertTrue(deliver(payload("2000", "{\"id\":\"MSG2001\",\"msgTitle\":\"新订单提醒\"}")));
        assertTrue(deliver(payload("1000", "{not json")));
        assertNull(EventBus.getDefault().getStickyEvent(EventReceiveMessage.class));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

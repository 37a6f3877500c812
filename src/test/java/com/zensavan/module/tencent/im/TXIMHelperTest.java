/*
 * Checks two rules of TXIMHelper's static IM calls under Robolectric: whether initIMSDK answers at
 * once, and which listener hears a room's group text. Each test calls the helper and then runs the
 * main looper so the SDK's callbacks arrive before the asserts. The events list gathers what every
 * listener heard, so its size counts the callbacks. tearDown undoes init and resets V2TIMService,
 * so the next test starts unconnected.
 */
package com.zensavan.module.tencent.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMService;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rules the live rooms' IM steps rest on: when init answers at once, and which listener hears a room's messages. */
@RunWith(RobolectricTestRunner.class)
public class TXIMHelperTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty in each.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // The helper keeps its state in static fields, so without this the next test's first init
        // would already count as connected and return true.
        TXIMHelper.unInitIMSDk();
        V2TIMService.get().reset();
    }

    private static void idle() {
        // The SDK callbacks are queued on the main looper and run only when it is idled, so every
        // assert on events comes after a call here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private V2TIMSimpleMsgListener recorder(final String name) {
        return new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // Each entry is the listener's name, the sender's user id and the text, for
                // example "second:assistant:hello" when the assistant sends hello.
                events.add(name + ":" + sender.getUserID() + ":" + text);
            }
        };
    }

    @Test
    public void initAnswersAtOnceOnlyWhenAlreadyConnected() {
        V2TIMSDKListener listener = new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                events.add("connected");
            }
        };
        // The SDK is not yet connected, so init returns false and onConnectSuccess comes only once
        // the looper runs.
        assertFalse(TXIMHelper.initIMSDK(RuntimeEnvironment.getApplication(), listener));
        idle();
        assertEquals(1, events.size());

        // Connected: the caller logs in at once and no second onConnectSuccess comes.
        assertTrue(TXIMHelper.initIMSDK(RuntimeEnvironment.getApplication(), listener));
        idle();
        assertEquals(1, events.size());

        // After unInit the SDK connects again.
        TXIMHelper.unInitIMSDk();
        assertFalse(TXIMHelper.initIMSDK(RuntimeEnvironment.getApplication(), listener));
        idle();
        assertEquals(2, events.size());
    }

    @Test
    public void onlyTheLastListenerSetHearsTheRoomAndOthersHearItsMessages() {
        // The SDK listener may be null here because this test only needs the connection.
        TXIMHelper.initIMSDK(RuntimeEnvironment.getApplication(), null);
        idle();
        TXIMHelper.login("host", "sig", null);
        TXIMHelper.createLiveRoomGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "LR1", "Android", null);
        // A second member joins room LR1 through its own manager, so the host's messages can be
        // heard and the assistant's can be sent.
        V2TIMManager assistant = V2TIMService.get().connectMember("assistant", "LR1");
        assistant.addSimpleMsgListener(recorder("assistant"));

        TXIMHelper.setSimpleMsgListener(recorder("first"));
        // This replaces "first" rather than adding a second listener; "first" should hear nothing.
        TXIMHelper.setSimpleMsgListener(recorder("second"));
        assistant.sendGroupTextMessage("hello", "LR1", 1, null);
        TXIMHelper.sendTextMsg("welcome", "LR1", 1, null);
        idle();
        // Exactly two events: "second" does not hear the host's own welcome, and "first" hears
        // nothing at all.
        assertEquals(2, events.size());
        assertTrue(events.contains("second:assistant:hello"));
        assertTrue(events.contains("assistant:host:welcome"));

        events.clear();
        // After null no helper listener is left, and the assistant's own recorder does not hear
        // its own messages, so nothing is recorded.
        TXIMHelper.setSimpleMsgListener(null);
        assistant.sendGroupTextMessage("again", "LR1", 1, null);
        idle();
        assertTrue(events.isEmpty());
    }
}

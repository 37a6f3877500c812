/*
 * Logged in as shop 13800000001 with camera and audio granted, these tests open the home screen's
 * menu through LiveApi and follow each live function to the activity it starts. Camera live asks
 * for confirmation, opens notice L4001's room and pushes the stream. Screen recording, once L4001
 * is set to 1003, opens an empty room without the camera. Preheating asks for confirmation and
 * opens L4001 for editing. The notice editor's start button opens its room and finishes the
 * editor.
 */
package com.zensavan.zt_livecast.modules.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import apistub.ApiServer;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.model.bean.LiveEntranceInfoBean;
import com.zensavan.module.livecast.StartLiveUtils;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.htdbeautiful.ReleaseEditNoticeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live functions of the home screen's menu and the notice editor's start, as the logged-in shop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeLiveFunctionsTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = LiveApi.start();
        LiveApi.login("13800000001", "123456");
        // Camera and audio are granted for the whole test so that opening a room and pushing need
        // no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        LiveApi.stop(api);
    }

    /** Confirms the ZBDialogUtils dialog with this title through the button showing this text. */
    private static void confirm(String title, String button) {
        Dialog dialog = LiveApi.awaitDialog(title);
        // The button is found by its exact text anywhere under the dialog's decor view.
        LiveApi.find(dialog.getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void cameraLiveStartsTheShopsNotice() {
        AppCompatActivity home = LiveApi.home();
        LiveApi.menuItem(home, "摄像头直播").performClick();
        // With L4001 as served, the home screen asks before going live, and this dialog is
        // confirmed.
        confirm("当前已有直播预告，是否确认现在直播？", "确定");
        Intent intent = LiveApi.awaitStarted(home);
        assertEquals(LiveCastRoomMasterActivity.class.getName(), intent.getComponent().getClassName());
        // A camera live opens the room in MODE_NORMAL, with ITEM carrying the notice being
        // started.
        assertEquals(LiveCastRoomMasterActivity.MODE_NORMAL, intent.getStringExtra("MODE"));
        assertEquals("L4001", ((LiveEntranceInfoBean) intent.getSerializableExtra("ITEM")).liveRecordNo);

        LiveCastRoomMasterActivity room = Robolectric.buildActivity(LiveCastRoomMasterActivity.class, intent).setup().get();
        LiveApi.await(() -> room.findViewById(R.id.cl_prepare_cast).getVisibility() == View.VISIBLE);
        room.findViewById(R.id.btn_start_live).performClick();
        // Pushing is checked through the shared pusher reaching the connect-success status, not
        // through the room's views.
        LiveApi.await(() -> StartLiveUtils.getmLivePusher() != null
                && ((V2TXLivePusherImpl) StartLiveUtils.getmLivePusher()).getPushStatus() == V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess);
        // After the push starts, the stored liveStatus reads 1002.
        assertEquals("1002", api.state().record("L4001").getString("liveStatus"));
    }

    @Test
    public void screenRecordingLiveOpensANewRoomWithoutTheCamera() {
        // without a notice the shop starts a new live
        api.state().record("L4001").put("liveStatus", "1003");
        AppCompatActivity home = LiveApi.home();
        LiveApi.menuItem(home, "录屏直播").performClick();
        Intent intent = LiveApi.awaitStarted(home);
        assertEquals(LiveCastRoomMasterActivity.class.getName(), intent.getComponent().getClassName());
        // Screen recording opens the room with method 1 and no ITEM, so the room starts empty.
        assertEquals(1, intent.getIntExtra("BUNDLE_LIVE_METHOD", 0));
        assertNull(intent.getSerializableExtra("ITEM"));

        LiveCastRoomMasterActivity room = Robolectric.buildActivity(LiveCastRoomMasterActivity.class, intent).setup().get();
        LiveApi.await(() -> room.findViewById(R.id.cl_prepare_cast).getVisibility() == View.VISIBLE);
        assertEquals("", ((TextView) room.findViewById(R.id.edit_room_name)).getText().toString());
        // The business type label is prefixed with 业务类型：.
        assertEquals("业务类型：3", ((TextView) room.findViewById(R.id.tv_bussiness_type)).getText().toString());
        // In screen-recording mode the pusher exists but its camera was never started.
        assertTrue(!((V2TXLivePusherImpl) StartLiveUtils.getmLivePusher()).isCameraStarted());
    }

    @Test
    public void preheatingOpensTheNoticeToEdit() {
        AppCompatActivity home = LiveApi.home();
        LiveApi.menuItem(home, "直播预告").performClick();
        confirm("当前已有直播预告，是否重新编辑？", "确定");
        Intent intent = LiveApi.awaitStarted(home);
        assertEquals(ReleaseEditNoticeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L4001", ((LiveEntranceInfoBean) intent.getSerializableExtra("LIVE_DETAIL")).liveRecordNo);
    }

    @Test
    public void theNoticesStartOpensItsRoom() {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ReleaseEditNoticeActivity.class);
        edit.putExtra("LIVE_DETAIL", LiveApi.detail("L4001"));
        ReleaseEditNoticeActivity notice = Robolectric.buildActivity(ReleaseEditNoticeActivity.class, edit).setup().get();
        // The always-true await lets the editor's posted startup work run before the tap.
        LiveApi.await(() -> true);
        notice.findViewById(R.id.tv_start_live).performClick();
        Intent intent = LiveApi.awaitStarted(notice);
        assertEquals(LiveCastRoomMasterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("L4001", ((LiveEntranceInfoBean) intent.getSerializableExtra("ITEM")).liveRecordNo);
        // Starting the room also finishes the notice editor.
        assertTrue(notice.isFinishing());
    }
}

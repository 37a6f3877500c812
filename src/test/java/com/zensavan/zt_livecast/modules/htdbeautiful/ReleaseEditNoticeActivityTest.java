/*
 * Drives ReleaseEditNoticeActivity under Robolectric against an in-process ApiServer started
 * through AppWithApi. setUp logs in through the app's own service calls, saves the token and user
 * info, and then waits until the live business type and channels have loaded. The new-notice tests
 * fill the form, pick media by calling the gallery's result listener directly, tap release, and
 * then check the toast, the record the server stores and the bytes it received. The edit tests
 * build the form from a detail fetched from the server, as the home screen hands it over. tearDown
 * clears api.url and stops the server.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.zensavan.pictrueselector.view.MultipleTypesSelectorView;
import com.zensavan.qianchengboss.module_login.AppWithApi;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.livehelp.LiveHelp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import apistub.ApiServer;

/** Releasing a live notice: the form, the start time picked in its dialog, the cover and trailer from the gallery, uploaded to the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ReleaseEditNoticeActivityTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // The server must be running before anything else, because every call in setUp goes to it
        // through DataSource.
        api = AppWithApi.start();
        // uploads go where api.url points, as under the start's --api; the address an upload is named
        // with is a static read before the client is made, which an earlier test may have set
        System.setProperty("api.url", api.url());
        // endPoint is a static as well; setting it to the server's base makes each upload URL
        // start with api.state().base(), which the release test compares with roomCoverUrl and
        // trailerVedioUrl.
        OSSCloudUtils.endPoint = api.state().base();
        Map<String, String> map = new HashMap<>();
        map.put("username", "13800000001");
        map.put("password", "123456");
        // The token is read from the login data with an empty default, so a login without a token
        // saves an empty one instead of throwing here.
        String data = DataSource.get().htdApiService().login(map).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(), DataSource.get().htdApiService().userInfo().blockingFirst().getData());
        // the home screen asks for the shop's live business type and channels (any screen of the app can)
        LiveHelp.queryLiveBusinessType(Robolectric.buildActivity(NoticeResultActivity.class).setup().get());
        // The query answers on another thread, so the main looper is run until channel codes
        // arrive; the release test later expects business type "3" and channel "10003" from this
        // load.
        AppWithApi.waitUntil("the business type", () -> !UserInfoHelp.getUserLiveChannelCodes().isEmpty());
    }

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared together with the server whose url it
        // held.
        System.clearProperty("api.url");
        AppWithApi.stop(api);
    }

    /** A file on the device, as the gallery lists it. */
    private static File deviceFile(String name, int size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The mkdirs result is ignored because the directory may already exist from an earlier
        // test.
        dir.mkdirs();
        File f = new File(dir, name);
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            // Each byte is i * 31 plus the name's length, truncated to a byte, so the two files
            // differ from their first byte on: "cover.jpg" starts 9, 40, 71 and "trailer.mp4"
            // starts 11, 42, 73. Comparing bytes therefore tells which upload came from which
            // file.
            b[i] = (byte) (i * 31 + name.length());
        }
        Files.write(f.toPath(), b);
        return f;
    }

    /** A tap on the selector's add button; the gallery opens and hands back what the user picked, as PictureSelector does. */
    private static void pick(MultipleTypesSelectorView selector, LocalMedia media) throws ReflectiveOperationException {
        // PictureSelector opens no gallery within 800 ms of the last tap that opened one, which it
        // keeps in a static field: the user's last tap is long past
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // The field is static, so it is set with a null target.
        lastTap.setLong(null, 0L);
        RecyclerView rv = selector.viewBinding.rv;
        // The add button is taken as the last child of the selector's list, after any media
        // already shown.
        View add = rv.getChildAt(rv.getChildCount() - 1);
        assertNotNull("no add button", add);
        add.performClick();
        Intent gallery = AppWithApi.nextStarted();
        // Only the package of the started screen is checked, not which of its screens opened; the
        // assertion message is the class name.
        assertTrue(gallery.getComponent().getClassName(), gallery.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // Hands over the one picked item through PictureSelectionConfig's static listener, as the
        // gallery would on confirming, without running the gallery screen.
        PictureSelectionConfig.listener.onResult(Arrays.asList(media));
    }

    private static LocalMedia image(File f) {
        LocalMedia m = new LocalMedia();
        m.setPath("content://media/external/images/media/101");
        m.setRealPath(f.getPath());
        m.setMimeType("image/jpeg");
        // small pictures come back from the compressor as they are
        m.setCompressed(true);
        m.setCompressPath(f.getPath());
        return m;
    }

    private static LocalMedia video(File f) {
        LocalMedia m = new LocalMedia();
        // Unlike the image, the video gets no compress path and is not marked compressed.
        m.setPath("content://media/external/video/media/102");
        m.setRealPath(f.getPath());
        m.setMimeType("video/mp4");
        return m;
    }

    @Test
    public void releasesANoticeWithItsPicturesUploaded() throws Exception {
        // Both new-notice tests first set the shop's existing record L4001 to liveStatus 1003, the
        // value the close test ends with. The edit tests leave L4001 as served.
        api.state().record("L4001").put("liveStatus", "1003");
        File cover = deviceFile("cover.jpg", 2048);
        File trailer = deviceFile("trailer.mp4", 4096);
        ReleaseEditNoticeActivity form = Robolectric.buildActivity(ReleaseEditNoticeActivity.class).setup().get();
        // Without a LIVE_DETAIL extra the button reads 发布预告; the edit tests expect 保存修改 instead.
        assertEquals("发布预告", ((TextView) form.findViewById(R.id.tv_release)).getText().toString());
        // "3" is the business type that setUp waited for.
        assertEquals("3", ((TextView) form.findViewById(R.id.tv_bussiness_type)).getText().toString());

        ((TextView) form.findViewById(R.id.et_input_live_room_name)).setText("周五晚上 草莓专场");
        form.findViewById(R.id.rl_live_time).performClick();
        TimePickerView picker = AppWithApi.dialog(TimePickerView.class);
        Calendar when = Calendar.getInstance();
        // Tomorrow at 20:00:00 is later than any time of day the test might run. Milliseconds are
        // left as they are because the pattern below drops them.
        when.add(Calendar.DAY_OF_MONTH, 1);
        when.set(Calendar.HOUR_OF_DAY, 20);
        when.set(Calendar.MINUTE, 0);
        when.set(Calendar.SECOND, 0);
        picker.setDate(when);
        // The picker's confirm button is found by its "submit" tag on the dialog's decor view.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        // The label and the stored liveStartTime must both match this exact pattern; for example,
        // the next day at "20:00:00".
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(when.getTime());
        assertEquals(time, ((TextView) form.findViewById(R.id.tv_live_time)).getText().toString());

        MultipleTypesSelectorView pics = form.findViewById(R.id.pic_view);
        MultipleTypesSelectorView videos = form.findViewById(R.id.video_view);
        pick(pics, image(cover));
        pick(videos, video(trailer));
        // Uploads finish on other threads; release waits until both selectors report status 1026.
        AppWithApi.waitUntil("the uploads", () -> "1026".equals(pics.getDataStatus()) && "1026".equals(videos.getDataStatus()));
        form.findViewById(R.id.rb_playback_enabled).performClick();

        // toastAfter performs the tap and returns the text of the toast it raised.
        String toast = AppWithApi.toastAfter(() -> form.findViewById(R.id.tv_release).performClick());
        assertEquals("发布成功", toast);
        Intent result = AppWithApi.nextStarted();
        assertEquals(NoticeResultActivity.class.getName(), result.getComponent().getClassName());
        String no = result.getStringExtra("BUNDLE_LIVERECORD_NO");
        JSONObject stored = api.state().record(no);
        assertEquals("周五晚上 草莓专场", stored.getString("liveRecordName"));
        assertEquals(time, stored.getString("liveStartTime"));
        assertEquals("3", stored.getString("businessType"));
        // The channel comes from the channels loaded in setUp, not from anything on the form.
        assertEquals("10003", stored.getString("liveChannel"));
        assertEquals(1, stored.getIntValue("playbackFlag"));
        assertTrue(form.isFinishing());
        // both files reached the stand-in, under the names the notice carries
        Map<String, byte[]> uploads = api.state().uploads();
        // Exactly two uploads are expected: the cover and the trailer, with nothing uploaded
        // twice.
        assertEquals(2, uploads.size());
        for (Map.Entry<String, byte[]> e : uploads.entrySet()) {
            // The last path segment of the key is the uploaded name, and the stored URL is base +
            // "/" + name. The cover is recognised by a .jpeg ending, not the device file's .jpg.
            String name = e.getKey().substring(e.getKey().lastIndexOf('/') + 1);
            if (name.endsWith(".jpeg")) {
                assertEquals(api.state().base() + "/" + name, stored.getString("roomCoverUrl"));
                assertTrue(Arrays.equals(Files.readAllBytes(cover.toPath()), e.getValue()));
            } else {
                assertTrue(name, name.endsWith(".mp4"));
                assertEquals(api.state().base() + "/" + name, stored.getString("trailerVedioUrl"));
                assertTrue(Arrays.equals(Files.readAllBytes(trailer.toPath()), e.getValue()));
            }
        }
    }

    @Test
    public void aNoticeWithoutATitleIsRefused() throws Exception {
        api.state().record("L4001").put("liveStatus", "1003");
        // Counting the records first lets the final check prove that no record was created.
        int records = api.state().records().size();
        ReleaseEditNoticeActivity form = Robolectric.buildActivity(ReleaseEditNoticeActivity.class).setup().get();
        // On an empty form the cover is refused first (请添加直播封面), so a cover is picked before the
        // name check can be reached.
        assertEquals("请添加直播封面", AppWithApi.toastAfter(() -> form.findViewById(R.id.tv_release).performClick()));
        MultipleTypesSelectorView pics = form.findViewById(R.id.pic_view);
        pick(pics, image(deviceFile("cover.jpg", 1024)));
        AppWithApi.waitUntil("the upload", () -> "1026".equals(pics.getDataStatus()));
        ((TextView) form.findViewById(R.id.et_input_live_room_name)).setText("   ");

        // A name of spaces alone is refused with the same message as a missing name.
        assertEquals("请添加直播间名称", AppWithApi.toastAfter(() -> form.findViewById(R.id.tv_release).performClick()));
        // The always-true condition just passes once through waitUntil's looper handling, so any
        // request posted by the tap has had its turn before the server's state is read.
        AppWithApi.waitUntil("the main looper", () -> true);
        assertEquals(records, api.state().records().size());
        // Matching on "createOrUpdate" excludes both the room and the replace-room save requests.
        assertTrue(api.state().requestLog().stream().noneMatch(l -> l.contains("createOrUpdate")));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The form as the home screen opens it on the shop's notice: with its detail. */
    private static ReleaseEditNoticeActivity edit(String liveRecordNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseEditNoticeActivity.class);
        // The detail comes from the server through DataSourceLive, and the LIVE_DETAIL extra is
        // what puts the form into edit mode.
        intent.putExtra("LIVE_DETAIL", DataSourceLive.get().htdApiService().queryUserPreheatLiveDetail(liveRecordNo).blockingFirst().getData());
        return Robolectric.buildActivity(ReleaseEditNoticeActivity.class, intent).setup().get();
    }

    @Test
    public void editingANoticeChangesTheStoredOne() {
        ReleaseEditNoticeActivity form = edit("L4001");
        assertEquals("保存修改", ((TextView) form.findViewById(R.id.tv_release)).getText().toString());
        TextView name = form.findViewById(R.id.et_input_live_room_name);
        assertEquals("今晚八点 水果大促", name.getText().toString());
        // The start time is shown exactly as the server stores it.
        assertEquals(api.state().record("L4001").getString("liveStartTime"), ((TextView) form.findViewById(R.id.tv_live_time)).getText().toString());
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.rb_playback_enabled)).isChecked());
        // the stored cover stands in the cover's place, uploaded
        MultipleTypesSelectorView pics = form.findViewById(R.id.pic_view);
        String cover = api.state().record("L4001").getString("roomCoverUrl");
        assertEquals(1, pics.getData().size());
        assertEquals(cover, pics.getData().get(0).getPath());
        // The stored cover already counts as uploaded (1026), so saving needs no new pick.
        assertEquals("1026", pics.getDataStatus());
        // The goods count loads asynchronously; the pattern needs a count of 1 or more with no
        // leading zero.
        AppWithApi.waitUntil("the goods count", () -> ((TextView) form.findViewById(R.id.tv_add_goods)).getText().toString().matches("已添加[1-9][0-9]*个商品"));

        name.setText("今晚八点 水果大促（加场）");
        // Choosing the unenabled option must store playbackFlag 0.
        form.findViewById(R.id.rb_playback_unenabled).performClick();
        assertEquals("保存成功", AppWithApi.toastAfter(() -> form.findViewById(R.id.tv_release).performClick()));
        Intent result = AppWithApi.nextStarted();
        assertEquals(NoticeResultActivity.class.getName(), result.getComponent().getClassName());
        // Editing keeps the record number L4001 instead of creating a new record.
        assertEquals("L4001", result.getStringExtra("BUNDLE_LIVERECORD_NO"));
        JSONObject stored = api.state().record("L4001");
        assertEquals("今晚八点 水果大促（加场）", stored.getString("liveRecordName"));
        assertEquals(0, stored.getIntValue("playbackFlag"));
        assertEquals(cover, stored.getString("roomCoverUrl"));
        // After an edit is saved, the stored liveStatus reads 1001.
        assertEquals("1001", stored.getString("liveStatus"));
    }

    @Test
    public void closingTheNoticeEndsItAfterConfirming() {
        ReleaseEditNoticeActivity form = edit("L4001");
        form.findViewById(R.id.tv_delete).performClick();
        // The close confirmation is the most recently shown dialog, and its tv_release button
        // confirms it.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("是否确认关闭本场预告信息？", ((TextView) confirm.findViewById(R.id.text_title)).getText().toString());
        assertEquals("关闭成功！", AppWithApi.toastAfter(() -> confirm.findViewById(R.id.tv_release).performClick()));
        assertEquals("1003", api.state().record("L4001").getString("liveStatus"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aDelegatedNoticeIsSavedAsDelegateAndItsResultHidesSharing() {
        // the server's notice of the shop, cast on behalf of another (type 1)
        api.state().record("L4001").put("type", 1);
        ReleaseEditNoticeActivity form = edit("L4001");
        // A delegated notice (type 1) shows the shop row and hides the room edit icon.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ln_live_shop).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.iv_live_room_edit).getVisibility());
        assertEquals("代播不允许修改此处", AppWithApi.toastAfter(() -> form.findViewById(R.id.rl_add_assist).performClick()));

        ((TextView) form.findViewById(R.id.et_input_room_password)).setText("8888");
        assertEquals("保存成功", AppWithApi.toastAfter(() -> form.findViewById(R.id.tv_release).performClick()));
        // The save must go to the replace-room endpoint; the full request log is the failure
        // message.
        assertTrue(api.state().requestLog().toString(), api.state().requestLog().stream().anyMatch(l -> l.contains("/createOrUpdateReplaceRoomRecord")));
        assertTrue(api.state().requestLog().stream().noneMatch(l -> l.contains("/createOrUpdateRoomRecord")));
        assertEquals("8888", api.state().record("L4001").getString("recordPassword"));
        Intent result = AppWithApi.nextStarted();
        // BUNDLE_LIVE_TYPE marks the result as delegated. The same intent then opens
        // NoticeResultActivity, which must hide sharing.
        assertTrue(result.getBooleanExtra("BUNDLE_LIVE_TYPE", false));
        NoticeResultActivity shown = Robolectric.buildActivity(NoticeResultActivity.class, result).setup().get();
        assertEquals(View.GONE, shown.findViewById(R.id.btn_share).getVisibility());
    }
}

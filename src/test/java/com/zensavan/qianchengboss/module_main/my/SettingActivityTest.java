/*
 * Opens SettingActivity against the API server and checks the live-log upload, the user agreement
 * link and the update row. Each test passes a freshly started server to loggedIn. It records the
 * server for tearDown, clears the stored user, logs in, and saves the user fetched from the API,
 * so the activity has a name and phone to hand. Log files are written under the app's external
 * files dir in log/liteav before the upload row is clicked, and results are read from the latest
 * toast and from the uploads the server recorded.
 */
package com.zensavan.qianchengboss.module_main.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.base.NormalWebViewActivity;
import com.zensavan.common.http.DataSource;
import com.zensavan.qianchengboss.module_login.AppWithApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

import apistub.ApiServer;

/** Settings: the live error logs uploaded to the API stand-in, the user agreement, the update row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingActivityTest {

    /**
     * Set only through loggedIn, so tearDown stops whichever server the test started last.
     */
    private ApiServer api;

    @After
    public void tearDown() {
        MineApi.stop(api);
    }

    private void loggedIn(ApiServer started) {
        api = started;
        UserInfoHelp.clearUserInfo();
        MineApi.login("13800000001", "123456", null);
        // The blocking call runs on the test thread; the saved name and phone are the ones the
        // upload key below is built from.
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(),
                DataSource.get().htdApiService().userInfo().blockingFirst().getData());
    }

    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static File logFolder() {
        // The folder the upload row scans; tests create it only when they need it.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "log/liteav");
    }

    @Test
    public void uploadsTheStoredLiveLogToTheApi() throws Exception {
        loggedIn(MineApi.start());
        File folder = logFolder();
        // mkdirs returns false when the folder already exists, so isDirectory accepts one left
        // from an earlier run.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        // Seed 11 gives the same bytes each run: 40 * 1024 + 5 = 40965 bytes, compared byte for
        // byte below.
        byte[] log = new byte[40 * 1024 + 5];
        new Random(11).nextBytes(log);
        Files.write(new File(folder, "LiteAV_C_20260101-1.clog").toPath(), log);
        // An .xlog next to the .clog, while only one upload is expected below.
        Files.write(new File(folder, "LiteAV_C_20260101-1.xlog").toPath(), new byte[]{1, 2, 3});

        SettingActivity setting = open();
        setting.viewBinding.llUploadLog.performClick();
        AppWithApi.waitUntil("the upload's toast", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, byte[]> uploads = api.state().uploads();
        // The key set is the failure message, so a wrong count shows what was uploaded.
        assertEquals(uploads.keySet().toString(), 1, uploads.size());
        String key = uploads.keySet().iterator().next();
        // The key holds a livelogs folder, the user's name and phone joined by underscores, and
        // keeps the .clog extension.
        assertTrue(key, key.contains("/livelogs/") && key.contains("李小满_13800000001_") && key.endsWith(".clog"));
        assertArrayEquals(log, uploads.get(key));
    }

    @Test
    public void aFailedUploadSaysSo() throws Exception {
        loggedIn(MineApi.start());
        File folder = logFolder();
        assertTrue(folder.mkdirs() || folder.isDirectory());
        Files.write(new File(folder, "LiteAV_C_20260101-2.clog").toPath(), new byte[]{1, 2, 3});
        // the object store is down: nothing listens where the uploads go
        ApiServer down = ApiServer.start(0, (String) null);
        down.stop();
        System.setProperty("oss.endpoint", down.state().base());
        try {
            open().viewBinding.llUploadLog.performClick();
            AppWithApi.waitUntil("the failure's toast", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Cleared in finally so a failed wait does not leave the dead endpoint for later
            // tests.
            System.clearProperty("oss.endpoint");
        }
    }

    @Test
    public void withNoLogToUploadTheCodesOwnMessageShows() throws Exception {
        loggedIn(MineApi.start());
        SettingActivity setting = open();

        // no log folder at all
        setting.viewBinding.llUploadLog.performClick();
        AppWithApi.waitUntil("the message", () -> "暂无待上传的直播异常日志".equals(ShadowToast.getTextOfLatestToast()));
        // reset drops the recorded toasts, so the second wait cannot pass on the first message.
        ShadowToast.reset();

        // a folder holding no .clog file
        File folder = logFolder();
        // mkdirs must return true here, which shows the first click did not create the folder.
        assertTrue(folder.mkdirs());
        setting.viewBinding.llUploadLog.performClick();
        AppWithApi.waitUntil("the message", () -> "暂无待上传的直播异常日志".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.state().uploads().isEmpty());
    }

    @Test
    public void theUserAgreementOpensInTheWebScreen() throws Exception {
        loggedIn(MineApi.start());
        SettingActivity setting = open();
        setting.viewBinding.llUserAgreement.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url extra must end with the agreement page.
        assertTrue(web.getStringExtra("url").endsWith("/app_privacy_agreement.html"));
    }

    @Test
    public void theUpdateRowShowsTheVersionAndABadgeOnlyWhenANewerOneIsStored() throws Exception {
        loggedIn(MineApi.start());
        SettingActivity newer = open();
        // The app's own version, shown without a prefix on this screen.
        assertEquals("1.3.16", newer.viewBinding.tvVersion.getText().toString());
        // The server's list holds 1.3.17, newer than the app, so the badge appears once the check
        // answers.
        AppWithApi.waitUntil("the badge", () -> newer.viewBinding.ivUpdateLabel.getVisibility() == View.VISIBLE);
        newer.viewBinding.llAppupdate.performClick();
        assertEquals(SettingAppUpdateActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Stopped so a second server with edited data can start; loggedIn then replaces api and
        // tearDown stops the new one.
        MineApi.stop(api);

        // Removing 1.3.17 leaves no stored version newer than the app's 1.3.16.
        loggedIn(MineApi.start(data -> data.getJSONArray("versions").removeIf(v -> "1.3.17".equals(((com.alibaba.fastjson.JSONObject) v).getString("versionNo")))));
        SettingActivity same = open();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof com.zensavan.common.dialog.LoadingDialog);
        // The badge is read only after the check's loading dialog closes, so it has had its chance
        // to appear.
        AppWithApi.waitUntil("the version check's answer", () -> !loading.isShowing());
        assertEquals(View.GONE, same.viewBinding.ivUpdateLabel.getVisibility());
    }
}

/*
 * Opens SettingAppUpdateActivity against the versions the API server stores and follows the update
 * flow through UpdateHintDialog, the package download and the installer intent. setUp clears
 * FileProvider's static cache, turns on real service binding, gives the process a connected Wi-Fi
 * network and lets it request package installs; tearDown turns binding off and stops the server.
 * Each test starts the server itself, with versions() building the edit for a changed list. open()
 * waits for the version check's loading dialog to close, and hint() idles the main looper before
 * taking the latest dialog.
 */
package com.zensavan.qianchengboss.module_main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.zensavan.appupdatelib.R;
import com.zensavan.appupdatelib.view.UpdateHintDialog;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.dialog.LoadingDialog;
import com.zensavan.qianchengboss.module_login.AppWithApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import apistub.ApiServer;

/**
 * The update screen against the versions the API stand-in stores (the app is 1.3.16): the hint with
 * its notes, the download of the stored package with progress, the installer intent; up to date;
 * a forced update.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingAppUpdateActivityTest {

    /**
     * Started in each test body, not in setUp, because some tests start it with edited data.
     */
    private ApiServer api;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots for the process; each test has new directories
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // the system binds DownloadService (the app's own) for UpdateFragment
        System.setProperty("robolectric.bindRealServices", "true");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as connected Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // canRequestPackageInstalls reports true for the app.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.bindRealServices");
        MineApi.stop(api);
    }

    private static Consumer<JSONObject> versions(Consumer<List<Object>> edit) {
        // The JSONArray is a List<Object>, so edits such as removeIf change the data in place
        // before it is written out.
        return data -> edit.accept(data.getJSONArray("versions"));
    }

    private static boolean is(Object version, String no) {
        // Each stored version is a JSON object carrying versionNo.
        return no.equals(((JSONObject) version).getString("versionNo"));
    }

    /** Opens the screen and waits for the version check's answer (its loading dialog closes). */
    private SettingAppUpdateActivity open() {
        SettingAppUpdateActivity screen = Robolectric.buildActivity(SettingAppUpdateActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Right after setup the latest dialog must be the check's loading dialog, or the wait
        // below would watch the wrong one.
        assertTrue(loading instanceof LoadingDialog);
        AppWithApi.waitUntil("the version check's answer", () -> !loading.isShowing());
        // The screen shows the app's version with a v prefix.
        assertEquals("v1.3.16", screen.viewBinding.tvVersion.getText().toString());
        return screen;
    }

    /** The hint UpdateManager shows (its fragment is added by a transaction the main looper runs). */
    private static UpdateHintDialog hint() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        // String.valueOf(latest) is the failure message, naming whichever dialog was shown
        // instead.
        assertTrue(String.valueOf(latest), latest instanceof UpdateHintDialog && latest.isShowing());
        return (UpdateHintDialog) latest;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<Integer> progressLogged() {
        List<Integer> values = new ArrayList<>();
        // A progress line's text starts with a 5-character label, so substring(5) is the percent:
        // 下载进度：42 gives 42.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DownloadService2")) {
            if (item.msg.startsWith("下载进度：")) values.add(Integer.parseInt(item.msg.substring(5)));
        }
        return values;
    }

    @Test
    public void aNewerVersionShowsItsNotesDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        api = MineApi.start();
        // The record is taken from server state, so notes, packageName and packageSize are not
        // repeated here.
        JSONObject stored = api.state().versions().stream().filter(v -> is(v, "1.3.17")).findFirst().get();
        SettingAppUpdateActivity screen = open();
        assertEquals("1.3.17", screen.viewBinding.tvNewVersion.getText().toString());

        screen.viewBinding.llAppupdate.performClick();
        UpdateHintDialog hint = hint();
        assertEquals("v1.3.17", text(hint, R.id.tv_new_version));
        assertEquals(stored.getString("notes"), text(hint, R.id.tv_content));
        assertEquals(View.VISIBLE, hint.findViewById(R.id.tv_cancel).getVisibility());
        hint.findViewById(R.id.tv_ok).performClick();

        // A one-element array, so the lambda can keep the intent it finds.
        Intent[] install = new Intent[1];
        // Each poll takes one started intent off the queue and keeps the first ACTION_VIEW; other
        // starts are discarded.
        AppWithApi.waitUntil("the installer", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        // The package lands in the app's external Downloads dir under the stored packageName.
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), stored.getString("packageName"));
        assertEquals(stored.getLongValue("packageSize"), apk.length());
        List<Integer> progress = progressLogged();
        // More than one value, with 100 last, means progress was reported along the way and
        // reached the end.
        assertTrue(progress.toString(), progress.size() > 1 && progress.get(progress.size() - 1) == 100);

        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The data Uri is queried for its display name and size, which must match the downloaded
        // file; try-with-resources closes the cursor.
        try (Cursor c = app.getContentResolver().query(install[0].getData(), null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(apk.getName(), c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void theSameVersionStoredSaysUpToDate() throws Exception {
        api = MineApi.start(versions(list -> list.removeIf(v -> is(v, "1.3.17"))));
        SettingAppUpdateActivity screen = open();
        assertEquals("已是最新版本", screen.viewBinding.tvNewVersion.getText().toString());
        // The count of dialogs shown is unchanged after the click, so no hint opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        screen.viewBinding.llAppupdate.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void belowTheStoredMinimumTheUpdateIsForced() throws Exception {
        // Every version demands at least 1.3.17, above the app's 1.3.16, so the update is forced.
        api = MineApi.start(versions(list -> list.forEach(v -> ((JSONObject) v).put("minVersionNo", "1.3.17"))));
        SettingAppUpdateActivity screen = open();
        screen.viewBinding.llAppupdate.performClick();
        UpdateHintDialog hint = hint();
        assertEquals(View.GONE, hint.findViewById(R.id.tv_cancel).getVisibility());
        // Back must leave a forced hint showing.
        hint.onBackPressed();
        assertTrue(hint.isShowing());
    }
}

/*
 * Runs the whole app update flow under Robolectric against a local HttpServer, which serves a
 * random 307,217-byte payload at one path and answers 404 at another. setUp clears FileProvider's
 * cached roots, reports a connected Wi-Fi network, allows package installs and starts
 * HostActivity, whose bindService hands DownloadService's binder straight back. startUpdate checks
 * and confirms the hint dialog, and waitFor then drives the main looper while the download runs on
 * another thread. The success test checks the saved file, the logged progress, the install intent
 * and what the provider reports for its uri. The failure test checks for the retry dialog, no
 * started activity and no file.
 */
package com.zensavan.appupdatelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;
import com.zensavan.appupdatelib.bean.AppUpdateInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The update job as UpdateManager runs it: hint dialog, download through DownloadService and
 * DownloadTask from a local HTTP server, progress, and the installer intent through UpdateFileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    /** Binds DownloadService the way the system does: create it, call onBind with the caller's intent. */
    public static class HostActivity extends Activity {
        /**
         * Builds the service, passes the caller's intent to onBind and delivers the binder to conn
         * before returning true, so the connection is live as soon as bindService returns.
         */
        @Override
        public boolean bindService(Intent intent, ServiceConnection conn, int flags) {
            DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
            IBinder binder = service.onBind(intent);
            conn.onServiceConnected(new ComponentName(this, DownloadService.class), binder);
            return true;
        }

        /**
         * The service built in bindService is not kept, so there is nothing to release; it is also
         * never destroyed.
         */
        @Override
        public void unbindService(ServiceConnection conn) {
        }
    }

    /**
     * Bound in setUp to a port the system picks; url() reads that port back.
     */
    private HttpServer server;
    /**
     * The exact bytes the server sends; the tests compare the saved file against them.
     */
    private byte[] apk;
    private Activity activity;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // 300 × 1024 + 17 = 307,217 bytes, which is not a whole number of kilobytes, so a reader
        // using kilobyte buffers ends on a partial chunk.
        apk = new byte[300 * 1024 + 17];
        // A fixed seed gives the same bytes on every run.
        new Random(7).nextBytes(apk);
        // Port 0 lets the system pick a free port. Backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app/update.apk", exchange -> {
            // A positive length makes the response fixed-length, so the client receives a
            // Content-Length of apk.length.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.createContext("/app/missing.apk", exchange -> {
            // A length of -1 tells HttpServer the 404 has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();

        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots for the process; each test has new directories
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity manager reports an active, connected Wi-Fi network for the rest of the
        // test.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // PackageManager.canRequestPackageInstalls answers true for this app.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // setup() runs create, start and resume, so the activity can show dialogs and bind the
        // service.
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Delay 0: the server closes at once, so the next test's server can start cleanly.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Builds the update info the dialog shows. startUpdate expects the version "9.9.9" to be
     * displayed as "v9.9.9", and the comment to be shown unchanged, line break included.
     */
    private AppUpdateInfo info(String path) {
        AppUpdateInfo info = new AppUpdateInfo();
        info.setVersion("9.9.9");
        info.setComment("修复已知问题\n优化体验");
        info.setApkUrl(url(path));
        return info;
    }

    /** Shows the hint dialog through UpdateManager and taps its ok button. */
    private void startUpdate(AppUpdateInfo info) {
        // The current version "1.0.0" is passed as the installed one. idle() runs the posted work
        // so the hint dialog is showing before it is read.
        new UpdateManager(activity).showUpdate(activity, "1.0.0", info);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("v9.9.9", ((TextView) hint.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals("修复已知问题\n优化体验", ((TextView) hint.findViewById(R.id.tv_content)).getText().toString());
        // Tapping ok is what starts the download through the bound service.
        hint.findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Polls every 10 ms for at most 10 s. It idles the main looper on each pass because callbacks
     * from the download thread are queued there. It returns false on timeout, so the caller's
     * assertTrue fails with its message.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    private List<Integer> progressLogged() {
        List<Integer> values = new ArrayList<>();
        // Only entries under this tag count. Each message is the five-character progress prefix
        // followed by a number, so substring(5) keeps the number; for example, the prefix followed
        // by "42" gives 42.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DownloadService2")) {
            if (item.msg.startsWith("下载进度：")) values.add(Integer.parseInt(item.msg.substring(5)));
        }
        return values;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void downloadsWithProgressAndHandsTheFileToTheInstaller() throws Exception {
        startUpdate(info("/app/update.apk"));

        // A one-element array lets the lambda keep the intent it finds.
        Intent[] install = new Intent[1];
        assertTrue("no install intent", waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity removes each intent it returns, so intents that are not
            // ACTION_VIEW are dropped, and the first ACTION_VIEW intent is kept.
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        }));

        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // A full-length file shows the whole body was written, not just its first chunk.
        assertEquals(apk.length, file.length());

        List<Integer> progress = progressLogged();
        assertFalse(progress.isEmpty());
        // Each value must be strictly greater than the one before it, so a repeated value fails
        // the test.
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.get(i) > progress.get(i - 1));
        // The last progress value logged must be exactly 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));

        Intent intent = install[0];
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("cn.altanix.manager.app.updateFileProvider", intent.getData().getAuthority());
        // Without the read grant, the installer could not open the content uri.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the provider resolves the intent's uri to the downloaded file
        try (Cursor c = app.getContentResolver().query(intent.getData(), null, null, null, null)) {
            assertNotNull(c);
            assertTrue(c.moveToFirst());
            // The provider must report the file name and the full byte count for the uri.
            assertEquals("update.apk", c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
        // The file's content must match byte for byte, not just in length.
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(file.toPath()));

        // The newest dialog, the one the download updated, must show the completion text somewhere
        // in its view tree.
        assertTrue(showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载完成"));
    }

    @Test
    public void aFailedDownloadOffersARetryAndInstallsNothing() throws Exception {
        // The server answers 404 for this path, so the download fails.
        startUpdate(info("/app/missing.apk"));

        assertTrue("no failure dialog", waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Looks through the newest dialog's whole view tree for the failure title; it may
            // appear only after the failed response comes back.
            return latest != null && showsText(latest.getWindow().getDecorView(), "下载失败");
        }));
        View failure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(showsText(failure, "此次更新下载失败，检查网络后重试"));
        assertTrue(showsText(failure, "重试"));
        // No activity at all was started, so there was no install intent.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The failed download left no file under the name taken from its path.
        assertFalse(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "missing.apk").exists());
    }
}

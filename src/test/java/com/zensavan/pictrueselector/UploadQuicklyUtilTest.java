/*
 * Runs UploadQuicklyUtil end to end against a com.sun HttpServer on a free port of this machine,
 * whose address reaches OSSCloudUtils through a system property. The server's handler stores each
 * PUT body by request path and records its Authorization header; while refuse is set it answers
 * every request with a 403 and an XML error body instead. One test checks the stored key, the
 * bytes, the signature prefix and the last progress value; the other checks the failure callback
 * and the UploadFailed event. The Recorder latch lets the test thread wait for callbacks that come
 * from the upload's own threads.
 */
package com.zensavan.pictrueselector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.zensavan.pictrueselector.eventbus.UploadFailed;
import com.zensavan.pictrueselector.eventbus.UploadProgress;
import com.zensavan.pictrueselector.utils.OSSCloudUtils;
import com.zensavan.pictrueselector.utils.UploadQuicklyUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * UploadQuicklyUtil uploads a file through OSSCloudUtils' client (the OSS SDK) to an HTTP server on
 * this machine, named by the setting oss.endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadQuicklyUtilTest {

    private HttpServer server;
    /**
     * The handler runs on the server's thread and the test reads on its own, hence the concurrent
     * map and list.
     */
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final List<String> authorizations = new CopyOnWriteArrayList<>();
    /**
     * This is volatile so the handler thread sees a value the test thread set before starting the
     * upload.
     */
    private volatile boolean refuse;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back when the endpoint
        // property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full before answering, on the refusing path too, so the client's
            // request is consumed.
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (refuse) {
                // The error body is shaped like an OSS error response, with a code, message,
                // request id and host id, so the SDK can report it as a refusal.
                byte[] error = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                        + "<Message>denied</Message><RequestId>1</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes();
                exchange.getResponseHeaders().set("Content-Type", "application/xml");
                exchange.getResponseHeaders().set("x-oss-request-id", "1");
                // The 403 status is sent with the exact body length before the body is written.
                exchange.sendResponseHeaders(403, error.length);
                exchange.getResponseBody().write(error);
                exchange.close();
                return;
            }
            if ("PUT".equals(exchange.getRequestMethod())) {
                // The key is the request path, which holds the bucket and then the object key; the
                // success test checks its "/example-prod/livelogs/" prefix.
                stored.put(exchange.getRequestURI().getPath(), body);
                // String.valueOf turns a missing header into the text "null" instead of failing,
                // so the test's prefix check then fails with that value shown.
                authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            }
            exchange.getResponseHeaders().set("ETag", "\"etag\"");
            exchange.getResponseHeaders().set("x-oss-request-id", "1");
            // A length of -1 sends no body; the ETag and request id headers are the ones an OSS
            // put response carries.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The property is set after start so the chosen port is known; OSSCloudUtils reads it for
        // its endpoint.
        System.setProperty(OSSCloudUtils.PROPERTY_ENDPOINT, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // Clearing it keeps a later test from reaching this server once it is stopped.
        System.clearProperty(OSSCloudUtils.PROPERTY_ENDPOINT);
        server.stop(0);
    }

    private static class Recorder implements UploadQuicklyUtil.UploadCallback {
        /**
         * Whichever of onSuccess or onFailure comes first counts it down; the test waits on it.
         */
        final CountDownLatch done = new CountDownLatch(1);
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile String succeeded;
        volatile String failed;

        @Override
        public void onSuccess(String path, String url) {
            succeeded = path;
            done.countDown();
        }

        @Override
        public void onFailure(String path) {
            failed = path;
            done.countDown();
        }

        @Override
        public void onProgress(UploadProgress uploadProgress) {
            // Values are kept in arrival order so the test can read the last one reported.
            progress.add(uploadProgress.progress);
        }
    }

    /**
     * The subscriber counts down only for an UploadFailed event whose masterHashCode equals the
     * given value, so events from other uploads are ignored.
     */
    public static class FailedEvents {
        final CountDownLatch posted = new CountDownLatch(1);
        private final int master;

        FailedEvents(int master) {
            this.master = master;
        }

        @Subscribe
        public void onFailed(UploadFailed event) {
            if (event.masterHashCode == master) posted.countDown();
        }
    }

    private File logFile() throws Exception {
        File file = File.createTempFile("LiteAV_C_", ".clog");
        // The file holds 64 KiB plus 3 bytes, 65,539 in all, and the fixed seed 3 gives the same
        // bytes on each run.
        byte[] data = new byte[64 * 1024 + 3];
        new Random(3).nextBytes(data);
        Files.write(file.toPath(), data);
        return file;
    }

    @Test
    public void uploadsTheFileToTheEndpointAndReportsSuccess() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = logFile();
        Recorder recorder = new Recorder();

        new UploadQuicklyUtil(activity, recorder).uploadFile(Collections.singletonList(file.getPath()), "张三_13800000000_");

        // The wait is up to 20 s for either callback, since the upload runs off the test thread.
        assertTrue("no upload result", recorder.done.await(20, TimeUnit.SECONDS));
        assertEquals(file.getPath(), recorder.succeeded);
        assertEquals(1, stored.size());
        String key = stored.keySet().iterator().next();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(key, key.startsWith("/example-prod/livelogs/" + day + "/张三_13800000000_"));
        assertTrue(key, key.endsWith(".clog"));
        assertArrayEquals(Files.readAllBytes(file.toPath()), stored.get(key));
        // The header must begin with "OSS ", the access key id the client signs with, and a colon
        // before the signature.
        assertTrue(authorizations.get(0), authorizations.get(0).startsWith("OSS local-access-key-id:"));
        // Only the final progress value is checked, and it must reach 100.
        assertEquals(100, (int) recorder.progress.get(recorder.progress.size() - 1));
    }

    @Test
    public void aRefusedUploadReportsFailureAndPostsTheFailedEvent() throws Exception {
        refuse = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = logFile();
        Recorder recorder = new Recorder();
        // The expected value is the activity's hashCode, the same activity handed to
        // UploadQuicklyUtil below.
        FailedEvents subscriber = new FailedEvents(activity.hashCode());
        EventBus.getDefault().register(subscriber);
        try {
            // An empty name prefix is enough here because the server refuses every request
            // whatever the key.
            new UploadQuicklyUtil(activity, recorder).uploadFile(Collections.singletonList(file.getPath()), "");
            assertTrue("no upload result", recorder.done.await(20, TimeUnit.SECONDS));
            assertEquals(file.getPath(), recorder.failed);
            // This is a separate wait because the event may be posted after the failure callback
            // has already counted down.
            assertTrue("no UploadFailed event", subscriber.posted.await(5, TimeUnit.SECONDS));
        } finally {
            // The subscriber is unregistered even when an assert fails, so the default bus does
            // not keep it for later tests.
            EventBus.getDefault().unregister(subscriber);
        }
    }
}

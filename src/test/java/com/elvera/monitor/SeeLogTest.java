/*
 * Tests of the floating network log. A local JDK HttpServer on a free port answers a JSON login
 * with 200 and a broken path with 500, and an OkHttp client carrying SeeLogInterceptor2 calls it.
 * See.init attaches a SeeView to the activity's decor view, and its drag button opens a
 * RecyclerView of the logged calls. Each row's background marks the result: green for success, red
 * for an error status and gray for a call that got no response. Clicking a row opens either a
 * request and response detail pager or an error dialog.
 */
package com.elvera.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvera.monitor.interceptor.SeeLogInterceptor2;
import com.elvera.monitor.see.LogView;
import com.elvera.monitor.see.See;
import com.elvera.monitor.see.SeeView;
import com.elvera.monitor.view.RequestView;
import com.elvera.monitor.view.ResponseView;
import com.elvera.monitor.widget.DragImageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A call recorded by SeeLogInterceptor2 shows in the floating log list with its status, and its
 * detail shows the request and response bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class SeeLogTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/login", exchange -> {
            // The request body is read in full before the answer is sent.
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"code\":\"0000\",\"data\":{\"name\":\"张三\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length is a byte count of the UTF-8 body, and the multi-byte name makes it
            // longer than the character count.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/api/broken", exchange -> {
            byte[] body = "server error".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain");
            exchange.sendResponseHeaders(500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // sLogBeans is static, so leftover entries would change the row counts.
        LogView.sLogBeans.clear();
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once.
        server.stop(0);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void recordedCallShowsInTheListAndItsDetail() throws Exception {
        // See.init runs before the activity is created, and the assertion below checks that the
        // floating view hangs on that activity's decor view.
        See.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        SeeView seeView = decor.findViewById(SeeView.seeViewId);
        assertNotNull("floating log view not attached", seeView);

        // As an application interceptor it sees each call once, with the final request and either
        // the response or the exception.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SeeLogInterceptor2()).build();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        String requestBody = "{\"account\":\"13800000000\",\"password\":\"x\"}";
        try (Response response = client.newCall(new Request.Builder().url(base + "/api/login")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBody)).build()).execute()) {
            // the interceptor leaves the body readable for the caller
            assertEquals("{\"code\":\"0000\",\"data\":{\"name\":\"张三\"}}", response.body().string());
        }
        try (Response response = client.newCall(new Request.Builder().url(base + "/api/broken").build()).execute()) {
            assertEquals(500, response.code());
        }
        // Runs any work that was posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        // the floating button opens the list
        find(seeView, DragImageView.class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(seeView.getLogView(), RecyclerView.class);
        // Measured at 600 wide and at most 2000 tall, then laid out, so the rows are bound and
        // their view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // Two calls give two rows, in call order: login first, then broken.
        assertEquals(2, list.getAdapter().getItemCount());

        View ok = list.findViewHolderForAdapterPosition(0).itemView;
        View failed = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(LogView.GREEN, ((ColorDrawable) ok.getBackground()).getColor());
        // A 500 answer counts as a failure and is shown red, not green.
        assertEquals(android.graphics.Color.RED, ((ColorDrawable) failed.getBackground()).getColor());
        // Child 1 of a row shows only the path, without the host or the port.
        assertEquals("/api/login", ((TextView) ((ViewGroup) ok).getChildAt(1)).getText().toString());
        assertEquals("/api/broken", ((TextView) ((ViewGroup) failed).getChildAt(1)).getText().toString());

        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the detail view that the row click opened.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals(base + "/api/login", ((TextView) detail.findViewById(R.id.tv_url)).getText().toString());
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The pager builds its pages when it is measured, so RequestView and ResponseView can be
        // found after this.
        pager.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        RequestView request = find(pager, RequestView.class);
        ResponseView response = find(pager, ResponseView.class);
        assertEquals("POST", ((TextView) request.findViewById(R.id.see_request_method)).getText().toString());
        // The request body is shown exactly as it was sent.
        assertEquals(requestBody, ((TextView) request.findViewById(R.id.see_request_params)).getText().toString());
        assertEquals("200", ((TextView) response.findViewById(R.id.see_response_status)).getText().toString());
        String shown = ((TextView) response.findViewById(R.id.see_response_body)).getText().toString();
        assertTrue(shown, shown.contains("\"name\":\"张三\""));
        // The server sent the JSON on one line, so a newline shows the body was reformatted for
        // display.
        assertTrue("response body not formatted: " + shown, shown.contains("\n"));
    }

    @Test
    public void aFailedCallIsPassedOnAndItsErrorShows() throws Exception {
        See.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeeView seeView = activity.getWindow().getDecorView().findViewById(SeeView.seeViewId);
        // The port is kept before the server stops, so a later call to it finds nothing listening
        // and fails to connect.
        int closedPort = server.getAddress().getPort();
        server.stop(0);

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new SeeLogInterceptor2()).build();
        try {
            client.newCall(new Request.Builder().url("http://127.0.0.1:" + closedPort + "/api/login").build()).execute();
            org.junit.Assert.fail("the call should fail");
        } catch (java.io.IOException expected) {
            // the interceptor passes the failure on to the caller
        }
        shadowOf(Looper.getMainLooper()).idle();

        find(seeView, DragImageView.class).performClick();
        RecyclerView list = find(seeView.getLogView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, list.getMeasuredHeight());
        // The failed call still makes exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Gray marks a call that got no response at all, unlike red for an error status.
        assertEquals(android.graphics.Color.GRAY, ((ColorDrawable) row.getBackground()).getColor());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog error = ShadowDialog.getLatestDialog();
        // the failed call's entry still names its request
        assertEquals("http://127.0.0.1:" + closedPort + "/api/login", ((TextView) error.findViewById(R.id.see_error_url)).getText().toString());
        // The exception's message text can differ between platforms, so the check only requires
        // that it is not empty.
        String message = ((TextView) error.findViewById(R.id.see_error_message)).getText().toString();
        assertTrue(message, message.length() > 0);
        String stack = ((TextView) error.findViewById(R.id.see_error_stack)).getText().toString();
        // The stack shown must name ConnectException, the exception a refused connection raises.
        assertTrue(stack, stack.contains("ConnectException"));
    }
}

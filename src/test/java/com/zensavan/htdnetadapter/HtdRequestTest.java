/*
 * Sends requests through DataSource's htdApiService to an in-process HTTP server on a free local
 * port. Each test first sets, through answer, the status code and JSON envelope the server will
 * return. callUserInfo then subscribes through HtdResponseTransformer and HtdNetCallback, both
 * given the Net recorder, and idles the main looper until the callback fires. Assertions then read
 * the Result, the Authorization header the server saw, and Net's toasts, progress marks and
 * expireLogin count.
 */
package com.zensavan.htdnetadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.model.UserInfoBean;
import com.zensavan.htdnetadapter.network.IHtdNet;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.exception.HtdServerException;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;

import io.reactivex.disposables.Disposable;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A call through HttpHelp / HtdRetrofitFactory against a local server answering in the API's
 * envelope: the callback gets the parsed data, a server error's message is shown, and an expired
 * login (HTTP 401 or status "401") reaches expireLogin.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HtdRequestTest {

    private HttpServer server;
    /**
     * The three fields below are volatile because the test thread writes httpCode and body while
     * the server's handler thread reads them, and authorization is written the other way round.
     */
    private volatile int httpCode;
    private volatile String body;
    private volatile String authorization;
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty Net.
     */
    private final Net net = new Net();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back on the Host.dev line.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The content length is the UTF-8 byte count, not the character count, because the
            // bodies hold Chinese text. answer must run before each request, or body is still null
            // here.
            exchange.sendResponseHeaders(httpCode, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Points Host.dev at this server's port, then passes it to HttpHelp.init.
        Host.dev.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        HttpHelp.init(Host.dev);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Drops the token saved by the success test so it cannot reach later requests.
        UserInfoHelp.clearUserInfo();
    }

    @Test
    public void successHandsTheParsedDataToTheCallback() {
        UserInfoHelp.saveToken(BaseApplication.getInstance(), "t-1");
        answer(200, "{\"status\":\"200\",\"message\":\"成功\",\"data\":{\"name\":\"张三\",\"belongOrgName\":\"一号店\"}}");

        Result result = callUserInfo();

        assertNull(result.error);
        assertEquals("张三", result.data.getData().getName());
        assertEquals("一号店", result.data.getData().getBelongOrgName());
        // The saved token comes back as a Bearer header on the request.
        assertEquals("Bearer t-1", authorization);
        assertTrue(net.toasts.isEmpty());
        // One '+' then one '-': showProgress was called once, then hideProgress once.
        assertEquals("progress shown and hidden once", "+-", net.progress.toString());
    }

    @Test
    public void serverErrorShowsTheServersMessage() {
        answer(200, "{\"status\":\"500\",\"message\":\"账号或密码错误\",\"data\":null}");

        Result result = callUserInfo();

        assertNull(result.data);
        assertTrue(result.error instanceof HtdServerException);
        // The list's toString proves exactly one toast, carrying the server's message.
        assertEquals("[账号或密码错误]", net.toasts.toString());
        assertEquals(0, net.expired);
    }

    @Test
    public void expiredLoginReachesExpireLogin() {
        // Expiry is detected both from HTTP 401 and from status "401" inside a 200 reply. The
        // count reaches 2 across the two calls, and neither shows a toast.
        answer(401, "{\"status\":\"401\",\"message\":\"token无效\",\"data\":null}");
        callUserInfo();
        assertEquals("HTTP 401", 1, net.expired);

        answer(200, "{\"status\":\"401\",\"message\":\"登录过期\",\"data\":null}");
        Result result = callUserInfo();
        assertEquals("status 401", 2, net.expired);
        assertNull(result.data);
        assertTrue(net.toasts.isEmpty());
    }

    private void answer(int code, String json) {
        httpCode = code;
        body = json;
    }

    private Result callUserInfo() {
        Result result = new Result();
        DataSource.get().htdApiService().userInfo()
                .compose(HtdResponseTransformer.handleHtdResult(true, net))
                .subscribe(new HtdNetCallback<BaseAppEntity<UserInfoBean>>(net) {
                    @Override
                    public void onSuccess(BaseAppEntity<UserInfoBean> entity) {
                        result.data = entity;
                        result.done = true;
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        result.error = throwable;
                        result.done = true;
                    }
                });
        // Gives the call 10 seconds. Idling the main looper runs callbacks posted there, and yield
        // lets the network threads progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One more idle runs anything still queued after the callback, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no answer", result.done);
        return result;
    }

    /**
     * done is volatile and is written last, so once the loop sees it true, the data or error
     * written before it is visible too.
     */
    private static class Result {
        volatile boolean done;
        BaseAppEntity<UserInfoBean> data;
        Throwable error;
    }

    private static class Net implements IHtdNet {
        final List<String> toasts = new ArrayList<>();
        final StringBuilder progress = new StringBuilder();
        int expired;

        @Override public void expireLogin() { expired++; }
        @Override public void showToast(String msg) { toasts.add(msg); }
        /**
         * Throws an AssertionError instead of recording, so a reported exception fails the test
         * rather than passing unseen.
         */
        @Override public void reportException(Throwable t) { throw new AssertionError(t); }
        @Override public void showProgress() { progress.append('+'); }
        @Override public void hideProgress() { progress.append('-'); }
        @Override public void unDisposable() { }
        @Override public void addDispose(Disposable disposable) { assertNotNull(disposable); }
    }
}

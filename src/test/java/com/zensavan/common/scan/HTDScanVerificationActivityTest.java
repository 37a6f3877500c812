/*
 * Checks order write-off verification end to end against a local API server seeded from a data
 * file. setUp points Host at that server, logs in through the API service, stores the token and
 * user info, and then opens the scan activity. Bitmaps passed to RemoteView.showPicture act as
 * camera frames, which the activity decodes and sends to the server. Each test waits through await
 * for a toast or a started intent, then checks the server's state. Codes typed by hand come back
 * from HTDInputVerificationActivity as a result that the test delivers itself.
 */
package com.zensavan.common.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.hms.hmsscankit.RemoteView;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseApplication;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.http.Host;
import com.zensavan.common.http.HttpHelp;
import com.zensavan.common.utils.JsonUtils;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.ultraboss.lib.scan.R;
import com.zensavan.ultraboss.lib.scan.activities.HTDInputVerificationActivity;
import com.zensavan.ultraboss.lib.scan.utils.HMSScanCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Order verification against the API stand-in: a code the camera sees, or one typed by hand, is
 * checked with getSellOrderByWriteOffCode; a pickup order is verified, an order to ship opens its
 * Weex page, and a refusal shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HTDScanVerificationActivityTest {
    /**
     * Three codes, each used in its own flow. Every test starts a new server in setUp, so a code
     * verified in one test is not yet verified in the next.
     */
    private static final String PICKUP_CODE = "860012345678";
    private static final String PICKUP_CODE_2 = "860055556666";
    private static final String SHIP_CODE = "860087654321";

    private ApiServer api;
    private ActivityController<HTDScanVerificationActivity> controller;
    private HTDScanVerificationActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port. The data file seeds the orders and accounts the server answers
        // with.
        api = ApiServer.start(0, "stubs/api/data.json");
        Host.host.setUrl(api.url());
        Host.host.setUrlWeex(api.weexUrl());
        // HttpHelp is initialised after Host holds the local urls, so its client talks to this
        // server.
        HttpHelp.init(Host.host);
        Map<String, String> login = new HashMap<>();
        login.put("username", "13800000001");
        login.put("password", "123456");
        // Blocks until the login answers. The token is read from the returned JSON, and an empty
        // string is used if the field is absent.
        String data = DataSource.get().htdApiService().login(login).blockingFirst().getData();
        UserInfoHelp.saveToken(RuntimeEnvironment.getApplication(), JsonUtils.getString(data, "token", ""));
        UserInfoHelp.saveUserInfo(RuntimeEnvironment.getApplication(), DataSource.get().htdApiService().userInfo().blockingFirst().getData());

        // Clears any picture an earlier test left on the camera, so the new activity does not
        // decode a stale frame.
        RemoteView.showPicture((Bitmap) null);
        // Resets the toasts so getTextOfLatestToast only sees toasts from this test.
        ShadowToast.reset();
        controller = Robolectric.buildActivity(HTDScanVerificationActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Runs the activity through its whole lifecycle before stopping the server, so nothing is
        // still calling the server while it shuts down.
        controller.pause().stop().destroy();
        api.stop();
    }

    @Test
    public void qrCodeSeenByTheCameraVerifiesThePickupOrder() {
        // The QR code generated for the pickup code stands as the frame the camera sees.
        RemoteView.showPicture(HMSScanCodeUtil.oneKeyGenerateQRCode(PICKUP_CODE));
        await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's state for that code records it as verified.
        assertTrue(api.state().writeOff(PICKUP_CODE).getBooleanValue("verified"));
    }

    @Test
    public void codeTypedByHandVerifiesThePickupOrder() {
        activity.findViewById(R.id.ll_input).performClick();
        // Tapping ll_input starts the input screen for a result; getNextStartedActivityForResult
        // returns its intent.
        Intent input = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(HTDInputVerificationActivity.class.getName(), input.getComponent().getClassName());

        HTDInputVerificationActivity inputActivity = Robolectric.buildActivity(HTDInputVerificationActivity.class, input).setup().get();
        ((EditText) inputActivity.findViewById(R.id.edit_code)).setText(PICKUP_CODE_2);
        inputActivity.findViewById(R.id.btn_verification).performClick();
        // Submitting a code finishes the input screen.
        assertTrue(inputActivity.isFinishing());
        // Activities built one by one do not pass results to each other, so the input screen's
        // result code and intent are delivered to the scan activity by hand.
        shadowOf(activity).receiveResult(input, shadowOf(inputActivity).getResultCode(), shadowOf(inputActivity).getResultIntent());

        await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(api.state().writeOff(PICKUP_CODE_2).getBooleanValue("verified"));
    }

    @Test
    public void orderToShipOpensItsWeexPage() {
        RemoteView.showPicture(HMSScanCodeUtil.oneKeyGenerateQRCode(SHIP_CODE));
        Intent[] weex = new Intent[1];
        // The assignment inside the lambda keeps the intent that ended the wait.
        await(() -> (weex[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WeexActivity.class.getName(), weex[0].getComponent().getClassName());
        String url = weex[0].getStringExtra("bundleUrl");
        // The bundle url is the Weex base followed by the send-goods page, with the order number
        // of the scanned code as orderCode.
        assertTrue(url, url.startsWith(api.weexUrl() + "/dist/pages/Home/OrderManager/sendGoods/entry.js?orderCode=SO20011"));

        // back from the order, the scanner takes the next code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A pickup code scanned after the pause is verified as usual.
        RemoteView.showPicture(HMSScanCodeUtil.oneKeyGenerateQRCode(PICKUP_CODE));
        await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusalShowsTheServersMessageAndScanningGoesOnAfterIt() {
        RemoteView.showPicture(HMSScanCodeUtil.oneKeyGenerateQRCode("860000000000"));
        // The server refuses this code, and its message is shown as the toast.
        await(() -> "核销码不存在".equals(ShadowToast.getTextOfLatestToast()));

        // the next code is taken only once the page has waited two seconds after the refusal
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RemoteView.showPicture(HMSScanCodeUtil.oneKeyGenerateQRCode("860011112222"));
        // The server refuses this second code with a different message, and that message is shown
        // too.
        await(() -> "该核销码已核销，请勿重复核销".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pictureWithoutCodeAsksToTryAgain() {
        // A plain white 200 × 200 picture holds no code.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        RemoteView.showPicture(blank);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未能扫描到有效内容，请重试！", ShadowToast.getTextOfLatestToast());
        // A picture with no code only shows a toast; the page stays open.
        assertFalse(activity.isFinishing());
    }

    /** Lets the main looper run until the condition holds; the API call answers on another thread. */
    private static void await(BooleanSupplier condition) {
        // Polls every 10 ms for up to 10 s. The condition is checked before the deadline, so one
        // that becomes true on the last pass still passes. On timeout it fails with the latest
        // toast, which shows where the flow stopped.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

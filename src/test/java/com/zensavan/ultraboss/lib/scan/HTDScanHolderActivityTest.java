/*
 * Exercises the scan library's camera page under Robolectric. In each test, RemoteView.showPicture
 * hands a bitmap to the camera view, and idling the main looper lets the page react to it. One
 * test follows HTDOneKeyScanUtil from registering a result launcher on a host activity to the
 * callback receiving the decoded text. The other tests open HTDScanHolderActivity directly from an
 * intent or from ScanCodeResultContract. Every controller a test builds is recorded so that
 * tearDown can pause, stop and destroy it. setUp clears the shown picture and recorded toasts, so
 * nothing from an earlier test is decoded or asserted.
 */
package com.zensavan.ultraboss.lib.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.huawei.hms.hmsscankit.RemoteView;
import com.zensavan.common.base.BaseApplication;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.zensavan.ultraboss.lib.scan.activities.HTDScanHolderActivity;
import com.zensavan.ultraboss.lib.scan.contracts.ScanCodeResultContract;
import com.zensavan.ultraboss.lib.scan.utils.HMSScanCodeUtil;
import com.zensavan.ultraboss.lib.scan.utils.HTDOneKeyScanUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The scan library's camera page, its result contracts and the one-key scan a Weex page asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HTDScanHolderActivityTest {
    /**
     * Controllers for every activity a test builds, in build order, for tearDown to close.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // Passing null clears any picture left by an earlier test.
        RemoteView.showPicture((Bitmap) null);
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void oneKeyScanHandsTheScannedCodeToTheCallback() {
        // The host is only created, not started, because an activity result launcher must be
        // registered before the activity reaches STARTED.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).create();
        controllers.add(host);
        List<String> results = new ArrayList<>();
        ActivityResultLauncher<Integer> launcher = HTDOneKeyScanUtil.oneKeyRegister(host.get(), results::add);
        host.start().resume();
        // Grants the camera and storage permissions so the permission check passes without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        HTDOneKeyScanUtil.oneKeyLaunchScan(host.get(), launcher, 17972);
        // AndPermission checks the grant in an AsyncTask, so the launch arrives on the main looper
        // only after that background step.
        ShadowActivity.IntentForResult started = null;
        // Polls for up to ten seconds of wall time, idling the main looper and yielding to the
        // background thread each round. If the launch never arrives, started stays null and the
        // next line fails.
        for (long end = System.currentTimeMillis() + 10_000; started == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(host.get()).getNextStartedActivityForResult();
            Thread.yield();
        }
        assertEquals(HTDScanHolderActivity.class.getName(), started.intent.getComponent().getClassName());

        // Builds the scan page from the captured intent, because Robolectric does not launch it.
        HTDScanHolderActivity holder = start(started.intent);
        assertEquals("扫描串码", ((TextView) holder.findViewById(R.id.tv_title)).getText().toString());
        // A CODE128 barcode is shown; once the looper runs, the page has decoded it and finished.
        RemoteView.showPicture(ScanUtil.buildBitmap("SN20240001", HmsScan.CODE128_SCAN_TYPE, 600, 200, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder.isFinishing());
        // Hands the page's result code and intent back to the host, which routes them through the
        // launcher to the callback.
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(holder).getResultCode(), shadowOf(holder).getResultIntent());
        assertEquals("SN20240001", results.get(0));
    }

    @Test
    public void payCodeScanWarnsOnAnotherCodeButReturnsItAndCancelIsMarked() {
        ScanCodeResultContract contract = new ScanCodeResultContract();
        // The contract's intent opens the page titled and tipped for pay codes, with img_btn
        // invisible.
        HTDScanHolderActivity holder = start(contract.createIntent(RuntimeEnvironment.getApplication(), 65535));
        assertEquals("扫描支付码", ((TextView) holder.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请扫描支付码", ((TextView) holder.findViewById(R.id.tv_scan_tip)).getText().toString());
        assertEquals(View.INVISIBLE, holder.findViewById(R.id.img_btn).getVisibility());

        // A QR code is not a pay code, so the page warns with a toast but still returns RESULT_OK
        // with the scanned text.
        RemoteView.showPicture(HMSScanCodeUtil.oneKeyGenerateQRCode("https://pay.example/qr/1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您扫的并非付款码，会导致支付失败！请查实！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(holder).getResultCode());
        assertEquals("https://pay.example/qr/1", contract.parseResult(Activity.RESULT_OK, shadowOf(holder).getResultIntent()));
        // A cancelled result with no intent parses to the string [Cancel], not null.
        assertEquals("[Cancel]", contract.parseResult(Activity.RESULT_CANCELED, null));
    }

    @Test
    public void torchIsOfferedInTheDarkAndSwitches() {
        HTDScanHolderActivity holder = start(new Intent(RuntimeEnvironment.getApplication(), HTDScanHolderActivity.class));
        View flush = holder.findViewById(R.id.flush_btn);
        // The torch button stays gone until a dark picture is seen.
        assertEquals(View.GONE, flush.getVisibility());

        // A uniform near-black bitmap holds no code and is dark enough to bring up the torch
        // button.
        Bitmap dark = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.rgb(20, 20, 20));
        RemoteView.showPicture(dark);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, flush.getVisibility());
        // nothing to read in the dark: the page says so and stays
        assertEquals("未能扫描到有效内容，请重试！", ShadowToast.getTextOfLatestToast());
        assertFalse(holder.isFinishing());

        // The camera view is the first child of the rim frame, and its light status tracks the
        // torch.
        RemoteView camera = (RemoteView) ((FrameLayout) holder.findViewById(R.id.rim)).getChildAt(0);
        flush.performClick();
        assertTrue(camera.getLightStatus());
        // With the torch on, the button shows the flashlight_on drawable.
        assertEquals(R.drawable.flashlight_on, shadowOf(((android.widget.ImageView) flush).getDrawable()).getCreatedFromResId());
        flush.performClick();
        assertFalse(camera.getLightStatus());
    }

    /**
     * Builds and fully sets up a scan page from the intent, recording its controller for tearDown.
     */
    private HTDScanHolderActivity start(Intent intent) {
        ActivityController<HTDScanHolderActivity> c = Robolectric.buildActivity(HTDScanHolderActivity.class, intent).setup();
        controllers.add(c);
        return c.get();
    }
}

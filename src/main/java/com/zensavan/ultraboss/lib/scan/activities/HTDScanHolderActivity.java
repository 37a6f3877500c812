/*
 * Runs a general camera scan page with a viewfinder, and returns the first decoded code to the
 * caller under SCAN_RESULT. onCreate builds an HMS RemoteView sized to a centred frame and adds it
 * to the layout. It then wires the back, album and flash buttons and picks the title text from the
 * requestCode field. Each lifecycle callback is passed on to the RemoteView, and the scan-line
 * animation runs only while the page is resumed. Camera results and images picked from the album
 * both go through handleScanResult. That method either finishes with the result or shows a retry
 * toast and keeps scanning.
 */
package com.zensavan.ultraboss.lib.scan.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.LogUtils;
import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.ultraboss.lib.scan.R;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;

public class HTDScanHolderActivity extends AppCompatActivity {

    /**
     * Tags the album pick in startActivityForResult, so onActivityResult can tell the returned
     * image apart from other results.
     */
    public static final int REQUEST_CODE_PHOTO = 0x1113;// 访问相册请求码
    public static final String SCAN_RESULT = "SCAN_RESULT";// 扫描结果
    private static final String TAG = "HTDScanHolderActivity";

    public NBSTraceUnit _nbs_trace;

    /**
     * Side of the square viewfinder in dp; coustomView multiplies it by the screen density to get
     * pixels.
     */
    final int SCAN_FRAME_SIZE = 240; //相机扫描框大小

    /**
     * Read by the title switch, by the album-button visibility check and by the payment-code check
     * in handleScanResult. It is separate from the parameter of the same name in onActivityResult.
     */
    protected int requestCode;

    int mScreenWidth;
    int mScreenHeight;

    private RemoteView remoteView;

    private FrameLayout frameLayout;

    private ImageView flushBtn;

    private ImageView backBtn;

    private ImageView imgBtn;

    private ImageView scanLine;

    private TextView tvTitle, tvScantip;

    /**
     * Built once in setScanLine, started in onResume and cleared in onPause.
     */
    private TranslateAnimation translateAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_htdscan_custom);
        ARouter.getInstance().inject(this);

        // Must run after setContentView, because it looks up views from the inflated layout, and
        // it creates remoteView, which every later lifecycle method uses.
        coustomView(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void coustomView(final Bundle savedInstanceState) {
        frameLayout = findViewById(R.id.rim);
        // 获取屏幕密度
        float mDensity = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // Set the scan area for viewfinder.
        Rect rect = new Rect();
        // The frame is centred on the screen: for example, at density 3 on a 1080x2340 screen,
        // half the frame is 240*3/2 = 360 px, giving left 180, right 900, top 810 and bottom 1530.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * mDensity / 2);
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * mDensity / 2);
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * mDensity / 2);
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * mDensity / 2);

        // The bounding box limits scanning to the viewfinder, and ALL_SCAN_TYPE lets every
        // supported code format be detected.
        RemoteView.Builder builder = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE);

        remoteView = builder.build();

        flushBtn = findViewById(R.id.flush_btn);
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean isShow) {
                // The flash button is only ever shown here and never hidden again, so it stays
                // visible once the view first reports that the light is useful.
                if (isShow) {
                    flushBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first code is used, and only when it has a non-empty original value;
                // any other outcome goes to handleScanResult with nulls, which shows the retry
                // toast.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    intent.putExtra(HTDScanHolderActivity.SCAN_RESULT, result[0]);
                    handleScanResult(result[0], intent);
                } else {
                    handleScanResult(null, null);
                }
            }
        });

        // Load the customized view to the activity.
        remoteView.onCreate(savedInstanceState);
        // Add the customized view to the xml page.

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The scanner fills the frame layout, so the other views in the layout are expected to sit
        // above it.
        frameLayout.addView(remoteView, params);

        setBackOperation();

        setPictureScanOperation();

        setFlashOperation();

        setScanLine();
    }

    /**
     * Index 0 is shown after turning the light on, and index 1 after turning it off.
     */
    private int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};

    private void setScanLine() {
        scanLine = findViewById(R.id.scan_line);
        // Moves the line straight down from 0 to 200 dp over 1500 ms; with REVERSE and INFINITE
        // repeats it keeps sweeping down and back up at a constant speed.
        translateAnimation = new TranslateAnimation(0, 0, 0f, DensityUtils.dp2px(this, 200f));
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(Animation.INFINITE);
        // Fill-after keeps the line at its last animated position instead of jumping back to its
        // start.
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
    }

    private void setPictureScanOperation() {
        imgBtn = findViewById(R.id.img_btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // On every click path onClickEventExit is called before leaving, matching the
                // onClickEventEnter above.
                if (remoteView == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    //打开相册。
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Sets the image MIME type on the pick intent so the picker lists images only.
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The album button is visible only when requestCode is 1; with any other value it stays
        // invisible but still takes up its layout space.
        if (requestCode == 1) {
            imgBtn.setVisibility(View.VISIBLE);
        } else {
            imgBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (remoteView == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The light status is read before switching: if it was on, the switch turns it off
                // and shows the off icon, and the other way round.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[1]); //更换背景图片
                } else {
                    remoteView.switchLight();
                    flushBtn.setImageResource(img[0]); //更换背景图片
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setBackOperation() {
        backBtn = findViewById(R.id.back_img);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvTitle = findViewById(R.id.tv_title);
        tvScantip = findViewById(R.id.tv_scan_tip);

        String title = "扫码";
        String tip = "请扫码";
        // Any requestCode not listed keeps the generic title and tip set just above.
        switch (requestCode) {
            case 65535: // 支付码
                title = "扫描支付码";
                tip = "请扫描支付码";
                break;
            case 17972: // 商品串码
                title = "扫描串码";
                tip = "请扫描商品串码";
                break;
            case 4369: // 快递单
                title = "扫描快递单";
                tip = "请扫描快递单码";
                break;
            default:
                break;
        }
        tvTitle.setText(title);
        tvScantip.setText(tip);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        // Called after super.onStart so the scanner starts only once the activity itself has
        // started; the other callbacks follow the same order.
        remoteView.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The sweep runs only while the page is visible and resumed; onPause clears it so nothing
        // animates in the background.
        scanLine.startAnimation(translateAnimation);
        remoteView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanLine.clearAnimation();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the scanning view last, after the activity's own teardown.
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On IOException the error is printed and the retry toast is shown. The page stays open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PHOTO) {
            try {
                // 处理相册返回的图片数据。
                Bitmap scanBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Photo mode sets up the analyzer to decode a still picture rather than camera
                // frames.
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(HTDScanHolderActivity.this, scanBitmap, options);

                // An empty or missing decode shows the retry toast, and the page stays on the live
                // camera.
                if (hmsScans == null || hmsScans.length <= 0 || hmsScans[0] == null || TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    handleScanResult(null, null);
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(HTDScanHolderActivity.SCAN_RESULT, hmsScans[0]);
                    handleScanResult(hmsScans[0], intent);
                }

            } catch (IOException e) {
                e.printStackTrace();
                handleScanResult(null, null);
            }
        }
    }

    /**
     * A non-null scan means success: the given intent is returned with RESULT_OK and the page
     * closes. Null only shows a toast, so scanning goes on.
     */
    private void handleScanResult(HmsScan hmsScan, Intent intent) {
        if (hmsScan != null) {
            LogUtils.dTag("scanResult", hmsScan.getScanTypeForm());
            LogUtils.dTag("scanResult", hmsScan.getScanType());
            // In payment-code mode, a scan that is not pure text in QR or Code 128 format only
            // triggers a warning toast; the result is still returned and the page still closes.
            if (requestCode == 65535) { //扫描支付码
                if (!(hmsScan.getScanTypeForm() == HmsScan.PURE_TEXT_FORM && (hmsScan.getScanType() == HmsScanBase.CODE128_SCAN_TYPE || hmsScan.getScanType() == HmsScanBase.QRCODE_SCAN_TYPE))) {
                    ShowUtil.showToast(this, "您扫的并非付款码，会导致支付失败！请查实！");
                }
            }

            setResult(RESULT_OK, intent);
            finish();

        } else {
            // Used for every failure path: an empty camera result, an undecodable photo or a
            // failed image load.
            com.zensavan.common.utils.ShowUtil.showToast(this, "未能扫描到有效内容，请重试！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Only records the key press before the default handling; the return value comes unchanged
        // from the superclass.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

}

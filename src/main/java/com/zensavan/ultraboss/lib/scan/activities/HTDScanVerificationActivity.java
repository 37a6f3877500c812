/*
 * Runs a scan page for verification codes that returns the first decoded code to its caller under
 * the SCAN_RESULT key shared with HTDScanHolderActivity. onCreate builds a centred RemoteView
 * viewfinder and a scan-line animation. It also opens HTDInputVerificationActivity when the input
 * row is tapped. A result from the camera, or one typed on the input page, goes through
 * handleScanResult: with a result the page finishes with RESULT_OK, and without one it shows a
 * retry toast and keeps scanning. Each lifecycle callback is passed on to the RemoteView.
 */
package com.zensavan.ultraboss.lib.scan.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.LogUtils;
import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.basic.utils.StatusBarUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.ultraboss.lib.scan.R;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * @desc 核销扫码页
 */
public class HTDScanVerificationActivity extends AppCompatActivity {

    /**
     * Tags the start of the manual-entry page, so onActivityResult only handles results coming
     * back from it.
     */
    public static final int REQUEST_CODE_INPUT = 0x12345;// 手输核销码
    final int SCAN_FRAME_SIZE = 240; //相机扫描框大小

    protected int requestCode;

    int mScreenWidth;
    int mScreenHeight;

    private RemoteView remoteView;

    private FrameLayout frameLayout;

    private ImageView scanLine;

    private LinearLayout mLinearInput;

    private TranslateAnimation translateAnimation;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scan_verivication);
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.transparent);
        ARouter.getInstance().inject(this);
        mContext = this;
        // Builds remoteView, which the lifecycle methods below use, so it must run during onCreate
        // after the layout is set.
        coustomView(savedInstanceState);

        mLinearInput = findViewById(R.id.ll_input);
        mLinearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The input page returns its typed code as an HmsScan in the result intent, which
                // onActivityResult picks up.
                Intent intent = new Intent(HTDScanVerificationActivity.this, HTDInputVerificationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_INPUT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void coustomView(final Bundle savedInstanceState) {
        frameLayout = findViewById(R.id.rim);
        // 获取屏幕密度
        float mDensity = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // Set the scan area for viewfinder.
        Rect rect = new Rect();
        // The same centring as the general scan page: half of 240 dp times density on each side of
        // the screen centre, for example 360 px at density 3.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * mDensity / 2);
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * mDensity / 2);
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * mDensity / 2);
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * mDensity / 2);

        RemoteView.Builder builder = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE);

        remoteView = builder.build();

        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first code is used, and only if it has a non-empty original value;
                // otherwise the retry toast is shown and the camera keeps running.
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
        // Added to fill the frame layout, so the scan line and other layout views sit above it.
        frameLayout.addView(remoteView, params);

        setScanLine();

    }

    private void setScanLine() {
        scanLine = findViewById(R.id.scan_line);
        translateAnimation = new TranslateAnimation(0, 0, 0f, DensityUtils.dp2px(this, 200f));
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The animation runs only between onResume and onPause, together with the scanner.
        scanLine.startAnimation(translateAnimation);
        remoteView.onResume();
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
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    public void onClickBack(View view) {
        // Uses the normal back behaviour, so the page closes without setting a result.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or a cancelled input page, are ignored, and the page
        // keeps scanning.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INPUT) {
            Intent intent = new Intent();

            // Reads back the HmsScan that the input page stored under the shared SCAN_RESULT key.
            HmsScan scanResult = data.getParcelableExtra(HTDScanHolderActivity.SCAN_RESULT);
            intent.putExtra(HTDScanHolderActivity.SCAN_RESULT, scanResult);

            // The incoming data intent, which already holds that scan under SCAN_RESULT, is what
            // gets passed back to this page's caller.
            handleScanResult(scanResult, data);
        }
    }

    /**
     * Unlike the general scan page, there is no check on the code format: any non-null scan is
     * returned with RESULT_OK and the page closes.
     */
    private void handleScanResult(HmsScan hmsScan, Intent intent) {
        if (hmsScan != null) {
            LogUtils.dTag("scanResult", hmsScan.getScanTypeForm());
            LogUtils.dTag("scanResult", hmsScan.getScanType());

            String originalValue = hmsScan.getOriginalValue();

            setResult(RESULT_OK, intent);
            finish();

        } else {
            // A null scan only shows the toast; the page stays open, so the user can scan again or
            // type the code.
            ShowUtil.showToast(this, "未能扫描到有效内容，请重试！");
        }
    }

}

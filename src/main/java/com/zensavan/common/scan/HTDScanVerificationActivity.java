/*
 * Shows a camera scanner limited to a centred square and reads a write-off code either from a scan
 * or from HTDInputVerificationActivity. It then sends the code to the server to look up a sell
 * order. onCreate builds the RemoteView and its result callback, and the lifecycle overrides
 * forward to that same view, so it starts, pauses and is released along with the activity. Both
 * input routes meet in handleScanResult, which passes the code's original value to checkCode. The
 * isScan flag is shared between checkCode and its network callbacks and blocks further requests
 * until a delayed reset after the response.
 */
package com.zensavan.common.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.LogUtils;
import com.zensavan.basic.utils.DensityUtils;
import com.zensavan.basic.utils.StatusBarUtils;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.common.R;
import com.zensavan.common.base.BaseActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.http.Host;
import com.zensavan.common.weex.base.WeexActivity;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.ultraboss.lib.scan.activities.HTDInputVerificationActivity;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;

public class HTDScanVerificationActivity extends BaseActivity {
    private static final String TAG = "HTDScanVerificationActivityTest";
    public NBSTraceUnit _nbs_trace;
    /**
     * The scanner view created in coustomView; onStart, onResume, onPause, onStop and onDestroy
     * all forward to it, so it must exist before onStart runs.
     */
    private RemoteView remoteView;
    private ImageView scanLine;
    private LinearLayout mLinearInput;
    private FrameLayout frameLayout;
    /**
     * Request code for the manual input screen; onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_INPUT = 0x12345;

    private TranslateAnimation translateAnimation;

    // 屏幕宽度
    int mScreenWidth;
    // 屏幕高度
    int mScreenHeight;
    /**
     * True from the moment checkCode sends a request until 2000 ms after its response, during
     * which further codes are ignored.
     */
    private boolean isScan = false;

    // 扫描框的边长
    final int SCAN_FRAME_SIZE = 240;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);


        // 隐藏标题栏
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        // setContentView comes after requestWindowFeature because Android only accepts window
        // features before content is added.
        this.setContentView(R.layout.activity_scan_verivication);
        // 修改状态栏为透明
        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.transparent);
        mContext = this;

        // Must run after setContentView, since it looks up R.id.rim and R.id.scan_line in that
        // layout.
        coustomView(savedInstanceState);

        mLinearInput = findViewById(R.id.ll_input);

        mLinearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The manual entry screen is started for a result, and its reply comes back
                // through onActivityResult with REQUEST_CODE_INPUT.
                Intent intent = new Intent(HTDScanVerificationActivity.this, HTDInputVerificationActivity.class);
                startActivityForResult(intent, REQUEST_CODE_INPUT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void coustomView(Bundle savedInstanceState) {

        frameLayout = findViewById(R.id.rim);
        // 屏幕密度
        final float density = getResources().getDisplayMetrics().density;
        // 屏幕宽高
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;


        // 设置识别区域，仅矩形有效
        Rect rect = new Rect();
        // The square is centred and measured in pixels: with density 3 and a 1080 x 1920 screen
        // the side is 720, giving left 180, right 900, top 600 and bottom 1320.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.top = mScreenHeight / 2 - (int) (SCAN_FRAME_SIZE * density) / 2;
        rect.bottom = mScreenHeight / 2 + (int) (SCAN_FRAME_SIZE * density) / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only a first result with non-empty text counts as a scan; anything else shows
                // the retry toast through handleScanResult(null, null).
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    Intent intent = new Intent();
                    intent.putExtra("SCAN_RESULT", result[0]);
                    handleScanResult(result[0],intent);
                }else {
                    handleScanResult(null,null);
                }
            }
        });
        // 初始化扫描控件
        remoteView.onCreate(savedInstanceState);
        // 绑定扫描控件
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The scanner view fills the rim frame, while the bounding box set above limits the area
        // where codes are recognised.
        frameLayout.addView(remoteView, params);

        setScanLine();
    }

    private void setScanLine() {

        scanLine = findViewById(R.id.scan_line);
        // Moves the line vertically from 0 to 200 dp (SCAN_FRAME_SIZE - 40) converted to pixels.
        // With REVERSE and INFINITE it goes down and back, 1500 ms each way, until onPause clears
        // it.
        translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                DensityUtils.dp2px(this, SCAN_FRAME_SIZE - 40));
        translateAnimation.setDuration(1500);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        // 开启识别
        remoteView.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // The animation and the scanner resume together here and stop together in onPause, so the
        // line only moves while recognition is running.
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
        remoteView.onDestroy();

    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        remoteView.onStop();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }


    protected int requestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the manual input screen is handled; it must carry an
        // HmsScan under "SCAN_RESULT", the same key the scan callback uses.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_INPUT) {
            Intent intent = new Intent();
            HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
            intent.putExtra("SCAN_RESULT", hmsScan);
            handleScanResult(hmsScan,data);
        }
    }

    /**
     * Both the scan callback and the manual input result end here. A null scan shows a retry
     * toast; otherwise the scan type is logged and its original value is checked.
     */
    private void handleScanResult(HmsScan hmsScan, Intent data) {
        if (hmsScan != null) {
            LogUtils.dTag("scanResult", hmsScan.getScanTypeForm());
            LogUtils.dTag("scanResult", hmsScan.getScanType());
            // 核销码
            checkCode(hmsScan.getOriginalValue());
        } else {
            ShowUtil.showToast(this, "未能扫描到有效内容，请重试！");
        }
    }

    protected void checkCode(String code) {
        LogUtils.i(TAG, "isScan checkCode");
        // Drops the code while an earlier request is pending or within its 2000 ms cool-down, so
        // repeated callbacks for the same code send no duplicate requests during that time.
        if (isScan) {
            LogUtils.i(TAG, "isScan");
            return;
        }
        // Set before the request is built, so results that arrive meanwhile are rejected; only the
        // delayed runnables in the callbacks set it back to false.
        isScan = true;
        try {
            HashMap param = new HashMap<>();
            // The code goes to the server under the key "writeOffCode", and the response data is
            // read as an order id string.
            param.put("writeOffCode", code);
            DataSourceLive.get()
                    .htdApiService()
                    .getSellOrderByWriteOffCode(param)
                    .compose(HtdResponseTransformer.handleHtdResult(true, this))
                    .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                        @Override
                        public void onSuccess(BaseAppEntity<String> baseDataEntry) {
                            if (baseDataEntry != null && baseDataEntry.getData() != null) {
                                String orderId = baseDataEntry.getData();
                                // A data value of "0" counts as a completed write-off and only
                                // shows a toast; any other value is an order id whose send-goods
                                // Weex page is opened.
                                if (!"0".equals(orderId)) {
                                    // The page URL is the Weex host plus a fixed entry path with
                                    // the order id as orderCode, so order id 42 gives
                                    // .../entry.js?orderCode=42.
                                    WeexActivity.openWeex(HTDScanVerificationActivity.this.getContext(), Host.host.getUrlWeex() + "/dist/pages/Home/OrderManager/sendGoods/entry.js?orderCode=" + orderId);
                                    // In this branch the runnable only clears isScan after 2000
                                    // ms, and the early return skips the later runnable that also
                                    // resumes the scanner.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            isScan = false;
                                        }
                                    }, 2000);
                                    return;
                                } else {
                                    ShowUtil.showToast(HTDScanVerificationActivity.this.getActivity(), "核销成功");
                                }

                            }

                            // Reached for the "0" result and for an empty response. After 2000 ms
                            // the flag is cleared and the scanner is resumed for the next code.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.i(TAG, "isScan set scan false onSuccess");
                                    isScan = false;
                                    remoteView.onResume();
                                }
                            }, 2000);
                        }

                        @Override
                        public void onFailure(Throwable e) throws Exception {
                            // On failure the scanner resumes at once and again after the delay,
                            // while isScan still blocks requests for those 2000 ms; the error
                            // message is shown as a toast.
                            remoteView.onResume();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtils.i(TAG, "isScan set scan false onFailure");
                                    isScan = false;
                                    remoteView.onResume();
                                }
                            }, 2000);
                            ShowUtil.showToast(mContext, e.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing to the request are only logged.
            LogUtils.i(TAG, e.getMessage());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}

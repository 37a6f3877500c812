// Stand-in for Huawei HMS Scan Kit's own scan screen that ScanUtil.startScan opens (com.huawei.hms:scan,
// served by no registry): a full-screen RemoteView that returns the first code under ScanUtil.RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScanBase;

public class ScanKitActivity extends Activity {
    static final String EXTRA_MODE = "ScanKitActivity.mode";

    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteView = new RemoteView.Builder().setContext(this)
                .setFormat(getIntent().getIntExtra(EXTRA_MODE, HmsScanBase.ALL_SCAN_TYPE)).build();
        remoteView.setOnResultCallback(result -> {
            if (result.length > 0) {
                setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, result[0]));
                finish();
            }
        });
        remoteView.onCreate(savedInstanceState);
        setContentView(remoteView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}

/*
 * Lets the user type a verification code by hand instead of scanning one, and returns it to the
 * calling activity as if it had been scanned. Tapping verify checks that the field is filled,
 * wraps the text in an HmsScan and finishes with RESULT_OK. Tapping back uses the normal back
 * behaviour, so no result is set.
 */
package com.zensavan.ultraboss.lib.scan.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zensavan.common.utils.ShowUtil;
import com.zensavan.ultraboss.lib.scan.R;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

/**
 * @desc 输入核销码页
 */
public class HTDInputVerificationActivity extends AppCompatActivity {

    protected int requestCode;

    private EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_input_verivication);
        ARouter.getInstance().inject(this);
        mEditText = findViewById(R.id.edit_code);
    }

    public void onClickVerify(View view) {
        String phoneCode = mEditText.getText().toString();
        // An empty field shows a toast and keeps the page open, so the caller gets no result.
        if (TextUtils.isEmpty(phoneCode)) {
            ShowUtil.showToast(getApplicationContext(), "请输入核销码");
            return;
        }
        // The typed text fills both the original and the display value and is marked as a
        // pure-text QR code, so callers read it the same way as a camera result.
        HmsScan hmsScan = new HmsScan(phoneCode, HmsScanBase.QRCODE_SCAN_TYPE, phoneCode, HmsScan.PURE_TEXT_FORM, null, null, null);
        Intent intent = new Intent();
        intent.putExtra(HTDScanHolderActivity.SCAN_RESULT, hmsScan);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onClickBack(View view) {
        onBackPressed();
    }
}

/*
 * Launches the same holder activity as ScanCodeResultContract, but returns the whole HmsScan
 * parcelable instead of only its original value, so the callback can read more than the text.
 */
package com.zensavan.ultraboss.lib.scan.contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavan.ultraboss.lib.scan.activities.HTDScanHolderActivity;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * 启动扫码页并返回扫码原始结果
 */
public class ScanCodeResultContractOrigin extends ActivityResultContract<Integer, HmsScan> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer requestCode) {
        return new Intent(context, HTDScanHolderActivity.class).putExtra("NUMBER", requestCode);
    }

    @Override
    public HmsScan parseResult(int i, @Nullable Intent intent) {
        // Null is returned for every non-OK result code, and also when reading the extra throws,
        // as it does on a null intent; there is no cancel marker here.
        HmsScan re = null;
        if (i == Activity.RESULT_OK){
            try {
                re = intent.getParcelableExtra("SCAN_RESULT");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return re;
    }
}

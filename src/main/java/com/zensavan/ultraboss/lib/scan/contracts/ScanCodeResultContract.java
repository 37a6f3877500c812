/*
 * Adapts the scan holder activity to the activity-result API and returns the scanned text as a
 * String. createIntent stores the request code in a field and also sends it as the "NUMBER" extra.
 * parseResult reads that field later, so the cancel marker depends on this same instance having
 * built the intent first.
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
 * 启动扫码页并返回扫码结果
 */
public class ScanCodeResultContract extends ActivityResultContract<Integer, String> {
    protected int requestCode;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer requestCode) {
        // Auto-unboxing the Integer here throws on a null request code.
        this.requestCode = requestCode;
        return new Intent(context, HTDScanHolderActivity.class).putExtra("NUMBER", requestCode);
    }

    @Override
    public String parseResult(int i, @Nullable Intent intent) {
        String re = "";
        if (i == Activity.RESULT_OK){
            try {
                // A null intent or a missing extra throws here and is caught, which leaves the
                // empty string as the result.
                HmsScan obj = intent.getParcelableExtra("SCAN_RESULT");
                re = obj.getOriginalValue();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (this.requestCode == 65535){
            // A non-OK result gives "[Cancel]" only when the stored code equals 65535; any other
            // code yields the empty string.
            re = "[Cancel]";
        }
        return re;
    }
}

/*
 * Static helpers over the HMS ScanKit ScanUtil. One starts the kit's own scanning activity with
 * the caller's request code. The others render a string as a QR code bitmap.
 */
package com.zensavan.ultraboss.lib.scan.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class HMSScanCodeUtil {

    public static void oneKeyScan(Activity activity, int requestCode) {
        ScanUtil.startScan(activity, requestCode, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create());
    }

    public static Bitmap oneKeyGenerateQRCode(String content){
        // Defaults to a 500 by 500 square.
        return oneKeyGenerateQRCode(content , 500, 500);
    }

    public static Bitmap oneKeyGenerateQRCode(String content, int width, int high){
        // Null or empty content returns null before any bitmap work.
        if (TextUtils.isEmpty(content))
            return null;
        // A bitmap margin of 3 is applied to every generated code.
        HmsBuildBitmapOption option = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
        Bitmap bitmap = null;
        try{
            // Any failure from buildBitmap is logged and swallowed, so callers can still receive
            // null and must check for it.
            bitmap = ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, width , high, option);
        }catch (Exception e){
            e.printStackTrace();;
        }
        return bitmap;
    }

}

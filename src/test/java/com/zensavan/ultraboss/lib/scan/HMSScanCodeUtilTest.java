/*
 * Checks HMSScanCodeUtil.oneKeyGenerateQRCode by decoding its bitmap with the HMS ScanUtil
 * photo-mode decoder, and checks that empty or null text yields no bitmap.
 */
package com.zensavan.ultraboss.lib.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.zensavan.ultraboss.lib.scan.utils.HMSScanCodeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The QR picture that HMSScanCodeUtil draws (for SaveStatementsDialog) reads back as its text. */
@RunWith(RobolectricTestRunner.class)
public class HMSScanCodeUtilTest {

    @Test
    public void generatedQrCodeDecodesBackToItsText() {
        // The text mixes URL characters with non-ASCII ones, so the round trip also checks the
        // character encoding.
        String text = "https://h5.example/statement?channel=门店-01";
        Bitmap qr = HMSScanCodeUtil.oneKeyGenerateQRCode(text);
        assertEquals(500, qr.getWidth());

        HmsScan[] scans = ScanUtil.decodeWithBitmap(RuntimeEnvironment.getApplication(), qr,
                new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
        // Exactly one code is found; it is a QR code and it carries the text unchanged.
        assertEquals(1, scans.length);
        assertEquals(text, scans[0].getOriginalValue());
        assertEquals(HmsScan.QRCODE_SCAN_TYPE, scans[0].getScanType());
    }

    @Test
    public void emptyTextGivesNoPicture() {
        // Both the empty string and null return null rather than a blank bitmap.
        assertNull(HMSScanCodeUtil.oneKeyGenerateQRCode(""));
        assertNull(HMSScanCodeUtil.oneKeyGenerateQRCode(null));
    }
}

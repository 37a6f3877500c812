// Stand-in for Huawei HMS Scan Kit's ScanUtil (com.huawei.hms:scan, served by no registry):
// decoding a picture and drawing a code hand on to ZXing core; startScan opens ScanKitActivity.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {
    /** The extra under which ScanKitActivity returns its HmsScan. */
    public static final String RESULT = "SCAN_RESULT";
    public static final int SUCCESS = 0;

    private static final int[] TYPES = {
            HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.AZTEC_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE,
            HmsScanBase.PDF417_SCAN_TYPE, HmsScanBase.CODE39_SCAN_TYPE, HmsScanBase.CODE93_SCAN_TYPE,
            HmsScanBase.CODE128_SCAN_TYPE, HmsScanBase.EAN13_SCAN_TYPE, HmsScanBase.EAN8_SCAN_TYPE,
            HmsScanBase.ITF14_SCAN_TYPE, HmsScanBase.UPCCODE_A_SCAN_TYPE, HmsScanBase.UPCCODE_E_SCAN_TYPE,
            HmsScanBase.CODABAR_SCAN_TYPE};
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.PDF_417, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODABAR};

    /** Opens the kit's own scan screen; its result comes back under RESULT. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(activity, ScanKitActivity.class)
                .putExtra(ScanKitActivity.EXTRA_MODE, options == null ? HmsScanBase.ALL_SCAN_TYPE : options.mode);
        activity.startActivityForResult(intent, requestCode);
        return SUCCESS;
    }

    /** The codes found in the picture, none when it holds none. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int mode = options == null ? HmsScanBase.ALL_SCAN_TYPE : options.mode;
        return decode(bitmap, mode, options != null && options.photoMode);
    }

    static HmsScan[] decode(Bitmap bitmap, int mode, boolean tryHarder) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            if (mode == HmsScanBase.ALL_SCAN_TYPE || (mode & TYPES[i]) != 0) {
                formats.add(FORMATS[i]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image, hints);
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
        HmsScan[] scans = new HmsScan[results.length];
        for (int i = 0; i < results.length; i++) {
            scans[i] = toScan(results[i]);
        }
        return scans;
    }

    private static HmsScan toScan(Result result) {
        String text = result.getText();
        int type = HmsScanBase.ALL_SCAN_TYPE;
        for (int i = 0; i < FORMATS.length; i++) {
            if (FORMATS[i] == result.getBarcodeFormat()) {
                type = TYPES[i];
            }
        }
        int form = text.matches("(?i)^https?://\\S+$") ? HmsScan.URL_FORM : HmsScan.PURE_TEXT_FORM;
        ResultPoint[] points = result.getResultPoints();
        Point[] corners = new Point[points == null ? 0 : points.length];
        for (int i = 0; i < corners.length; i++) {
            corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
        }
        return new HmsScan(text, type, text, form, text.getBytes(StandardCharsets.UTF_8), corners, null);
    }

    /** Draws content as a code of the given type, black on white. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) {
        BarcodeFormat format = null;
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i] == type) {
                format = FORMATS[i];
            }
        }
        if (content == null || content.isEmpty() || format == null || width <= 0 || height <= 0) {
            throw new IllegalArgumentException("buildBitmap: content, type or size not valid");
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, option == null ? 1 : option.margin);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}

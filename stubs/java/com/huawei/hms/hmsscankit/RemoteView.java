// Stand-in for Huawei HMS Scan Kit's RemoteView (com.huawei.hms:scan, served by no registry), the
// camera preview that scans. The camera is a device: showPicture puts a picture in front of it.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.ml.scan.HmsScanBase;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class RemoteView extends FrameLayout {
    /** Mean brightness (0-255) under which the scene counts as dark and the torch is offered. */
    private static final int DARK = 60;

    private static final List<RemoteView> RUNNING = new ArrayList<>();
    private static Bitmap scene;

    private final int format;
    private final Rect boundingBox;
    private final ImageView preview;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;
    private boolean lightOn;
    private boolean lightVisible;

    /**
     * Puts a picture in front of the camera. The running preview (or the next one to resume) looks
     * at it once, on the main thread, and hands what it decoded to its OnResultCallback. Null takes
     * the picture away.
     */
    public static void showPicture(Bitmap picture) {
        scene = picture;
        for (RemoteView view : new ArrayList<>(RUNNING)) {
            view.lookSoon();
        }
    }

    /** Puts a picture file (PNG, JPEG, ...) in front of the camera, read with the JVM's ImageIO. */
    public static void showPicture(File file) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null) {
            throw new IOException("not a picture: " + file);
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        showPicture(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
    }

    private RemoteView(Activity activity, int format, Rect boundingBox) {
        super(activity);
        this.format = format;
        this.boundingBox = boundingBox;
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(activity);
        preview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    /** The camera runs from here until onPause; a device has one, so it leaves any other preview. */
    public void onResume() {
        RUNNING.clear();
        RUNNING.add(this);
        lookSoon();
    }

    public void onPause() {
        RUNNING.remove(this);
    }

    public void onStop() {
        RUNNING.remove(this);
    }

    public void onDestroy() {
        RUNNING.remove(this);
        lightOn = false;
        resultCallback = null;
        lightVisibleCallback = null;
    }

    /** Whether the torch is on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    /** Turns the torch on or off. */
    public boolean switchLight() {
        lightOn = !lightOn;
        return true;
    }

    private void lookSoon() {
        new Handler(Looper.getMainLooper()).post(this::look);
    }

    private void look() {
        if (scene == null || !RUNNING.contains(this)) {
            return;
        }
        Bitmap picture = scene;
        scene = null;
        preview.setImageBitmap(picture);
        boolean dark = brightness(picture) < DARK;
        if (lightVisibleCallback != null && dark != lightVisible && !lightOn) {
            lightVisible = dark;
            lightVisibleCallback.onVisibleChanged(dark);
        }
        // The picture is what the user holds inside the bounding box, so all of it is read.
        if (resultCallback != null) {
            resultCallback.onResult(ScanUtil.decode(picture, format, false));
        }
    }

    private static int brightness(Bitmap picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        long sum = 0;
        for (int p : pixels) {
            sum += (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
        }
        return pixels.length == 0 ? 0 : (int) (sum / pixels.length);
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format = HmsScanBase.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            this.format = format;
            for (int f : moreFormats) {
                this.format |= f;
            }
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, format, boundingBox);
        }
    }
}

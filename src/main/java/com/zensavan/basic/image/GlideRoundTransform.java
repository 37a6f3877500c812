/*
 * A Glide bitmap transformation that center-crops to the target size and then rounds the corners
 * by a radius fixed at construction. The radius takes part in the disk cache key, equals and
 * hashCode, so transforms with different radii are cached separately.
 */
package com.zensavan.basic.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角图片：先居中裁剪，再按 dp 圆角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.zensavan.basic.image.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * @param dp 圆角半径（dp）
     */
    public GlideRoundTransform(Context context, float dp) {
        // Converts dp to pixels, rounds, and keeps at least 1. For example, 8 dp at density 3
        // gives 24 px, and 0.2 dp at density 1 rounds to 0, so it becomes 1.
        this.radius = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * dp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners round on the final output size, not on the source
        // bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, so 24 px and 12 px give different disk
        // keys. This must stay in step with equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, a radius of 24 gives ID.hashCode() * 31 + 24.
        return ID.hashCode() * 31 + radius;
    }
}

/*
 * Data-binding adapters for ImageView. For app:loadImage, the overload is chosen by the type of
 * the bound value: an int resource, a Bitmap, or a String loaded through Glide.
 */
package com.zensavan.common.base.mvvm.databinding;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.zensavan.common.R;

public class DataBindingUtils {
    @BindingAdapter(value = {"app:loadImage"}, requireAll = false)
    public static void loadImage(ImageView imageView, int placeHolder) {
        imageView.setImageResource(placeHolder);
    }

    @BindingAdapter(value = {"app:loadImage"}, requireAll = false)
    public static void loadImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter(value = {"app:loadImage"}, requireAll = false)
    public static void loadImage(ImageView imageView, String data) {
        Glide.with(imageView.getContext()).
                load(data)
                .error(R.mipmap.goods_details_empty).into(imageView);
    }

    @BindingAdapter(value = {"app:loadImageWithOutPlaceHolder"}, requireAll = false)
    public static void loadImageWithOutPlaceHolder(ImageView imageView, String data) {
        // Null or empty input returns without touching the view, so any image it already shows
        // stays in place.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Glide.with(imageView.getContext()).load(data)
                .error(R.mipmap.goods_details_empty).into(imageView);
    }
}

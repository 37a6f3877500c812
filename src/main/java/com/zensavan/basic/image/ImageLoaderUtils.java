/*
 * Wraps Glide so callers configure one shared loader and then display an image into an ImageView.
 * Callers get it with getInstance, which clears both placeholder ids, chain the setters, then call
 * show for a plain image or showRound for a circle or rounded-corner crop. Every setter changes
 * the single static instance, so that sequence has to finish before another caller starts
 * configuring.
 */
package com.zensavan.basic.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 统一Image ImageLoader View
 */

public class ImageLoaderUtils<T> {
    private T imagePath;//图片路径可以是uri文件路径等

    private int loadingImgId;//加载中展示图片资源id

    private int errorImgId;//加载异常展示图片资源id

    /**
     * The single shared instance; its fields carry over between uses, except the two resource ids
     * that getInstance resets.
     */
    private static ImageLoaderUtils imageDisplay = new ImageLoaderUtils();

    private ImageLoaderUtils() {

    }

    public static ImageLoaderUtils getInstance() {
        // -1 means no drawable, because show and showRound only apply an id greater than zero.
        imageDisplay.loadingImgId = -1;
        imageDisplay.errorImgId = -1;
        return imageDisplay;
    }

    public  ImageLoaderUtils setImagePath(T imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ImageLoaderUtils setLoadingImgId(int loadingImgId) {
        this.loadingImgId = loadingImgId;
        return this;
    }

    public ImageLoaderUtils setErrorImgId(int errorImgId) {
        this.errorImgId = errorImgId;
        return this;
    }

    public void show(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        RequestBuilder requestBuilder= Glide.with(imageView.getContext())
                .load(imagePath)
                .dontAnimate();
        if (loadingImgId > 0) {
            requestBuilder = (RequestBuilder) requestBuilder.placeholder(loadingImgId);
        }
        if (errorImgId > 0) {
            requestBuilder = (RequestBuilder) requestBuilder.error(errorImgId);
        }
        requestBuilder.into(imageView);
    }

    public void showRound(boolean circle, float radius, ImageView imageView){
        RequestBuilder requestBuilder = Glide.with(imageView.getContext())
                .load(imagePath)
                .dontAnimate();
        if (loadingImgId > 0) {
            requestBuilder = (RequestBuilder) requestBuilder.placeholder(loadingImgId);
        }
        if (errorImgId > 0) {
            requestBuilder = (RequestBuilder) requestBuilder.error(errorImgId);
        }
        // A circle uses GlideCircleTransform and ignores radius; otherwise radius goes to
        // GlideRoundTransform.
        if(circle){
            requestBuilder = (RequestBuilder) requestBuilder.transform(new GlideCircleTransform(imageView.getContext()));
        }else{
            requestBuilder = (RequestBuilder) requestBuilder.transform(new GlideRoundTransform(imageView.getContext(),radius));
        }
        requestBuilder.into(imageView);
    }
}

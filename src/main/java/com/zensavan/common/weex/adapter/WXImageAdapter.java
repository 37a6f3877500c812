/*
 * Loads images into Weex ImageViews through Glide, on the UI thread. URLs containing ".gif" are
 * decoded as animated GIFs and all others as bitmaps. Both paths show the no_pic resource while
 * loading and on failure. They report the outcome through the strategy's image listener, if one is
 * set, passing the original url.
 */
package com.zensavan.common.weex.adapter;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKManager;
import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

/**
 * 自定义ImageView 管理器 配合使用 需要外部接入使用weex的人员自己实现
 * 图片采用Glide框架
 */

public class WXImageAdapter implements IWXImgLoaderAdapter {

    /**
     * Only the work inside the posted Runnable touches the view, so callers may invoke this from
     * any thread.
     */
    @Override
    public void setImage(final String url, final ImageView imageView, WXImageQuality quality, final WXImageStrategy strategy) {
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A view with no layout params yet is skipped, because the size check below needs
                // them.
                if (imageView == null || imageView.getLayoutParams() == null) {
                    return;
                }

                // An empty or null url clears any earlier image, so a reused view does not keep
                // showing a stale picture.
                if(TextUtils.isEmpty(url)){
                    imageView.setImageBitmap(null);
                    return;
                }
                String temp = url;
                if (temp.startsWith("//")) {
                    temp = "http:"+url;
                }

                // Views sized MATCH_PARENT (-1), WRAP_CONTENT (-2) or 0 are skipped with nothing
                // loaded and no listener call, so only explicit positive pixel sizes get an image.
                if (imageView.getLayoutParams().width <= 0 || imageView.getLayoutParams().height <= 0) {
                    return;
                }
                // Glide is bound to the application context, so these requests follow the
                // application lifecycle rather than that of any single activity.
                Application application = WXEnvironment.getApplication();
                // Tested on the original url, so ".gif" anywhere, query included, selects this
                // branch.
                if(url.contains(".gif")){
                    // GIF results are kept in the disk cache as both source and decoded data, and
                    // memory caching stays on.
                    Glide.with(application)
                                    .asGif()
                                    .load(temp)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(false)
                                    .placeholder(com.zensavan.common.R.mipmap.no_pic)
                                    .error(com.zensavan.common.R.mipmap.no_pic)
                                    .into(new CustomViewTarget<ImageView, GifDrawable>(imageView) {
                                        @Override
                                        protected void onResourceLoading(Drawable placeholder) {
                                            view.setImageDrawable(placeholder);
                                        }

                                        @Override
                                        protected void onResourceCleared(Drawable placeholder) {
                                            view.setImageDrawable(placeholder);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            view.setImageResource(com.zensavan.common.R.mipmap.no_pic);
                                            // strategy is dereferenced without a null check, so
                                            // callers must always pass a strategy.
                                            if(strategy.getImageListener() != null){
                                                strategy.getImageListener().onImageFinish(url, view, false, null);
                                            }
                                        }

                                        @Override
                                        public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                                            view.setImageDrawable(resource);
                                            // The GifDrawable is set on the view first and then
                                            // started here, so the animation plays.
                                            resource.start();
                                            if(strategy.getImageListener() != null){
                                                strategy.getImageListener().onImageFinish(url, view, true, null);
                                            }
                                        }
                                    });
                }else{
                    // This branch uses Glide's default disk cache settings, and the placeholder
                    // comes from Glide's own handling because this target overrides no loading
                    // callback.
                    Glide.with(application)
                            .asBitmap()
                            .load(temp)
                            .placeholder(com.zensavan.common.R.mipmap.no_pic)
                            .error(com.zensavan.common.R.mipmap.no_pic)
                            .into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
                                // Left empty, so when Glide clears the request the view keeps its
                                // last bitmap.
                                @Override
                                protected void onResourceCleared(Drawable placeholder) {

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    view.setImageResource(com.zensavan.common.R.mipmap.no_pic);
                                    if(strategy.getImageListener() != null){
                                        strategy.getImageListener().onImageFinish(url, view, false, null);
                                    }
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    view.setImageBitmap(resource);
                                    if(strategy.getImageListener() != null){
                                        strategy.getImageListener().onImageFinish(url, view, true, null);
                                    }
                                }
                            });
                }
            }
        }, 0);
    }

    /**
     * A Bitmap target that, when ready, only puts the loaded bitmap on its view; the stored
     * strategy and url are not read in its callback.
     */
    private class WeeXImageTarget extends SimpleTarget<Bitmap> {
        private WXImageStrategy mWXImageStrategy;
        private String mUrl;
        private ImageView mImageView;


        WeeXImageTarget(WXImageStrategy mWXImageStrategy, String mUrl,ImageView mImageView) {
            this.mWXImageStrategy = mWXImageStrategy;
            this.mUrl = mUrl;
            this.mImageView =mImageView;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            mImageView.setImageBitmap(resource);
        }
    }
}

/*
 * Shows a list of BannerBean pages in a full-screen dialog that holds a non-looping banner with a
 * circle indicator, opened at the requested page. The private adapter picks an image or video
 * holder from each page's viewType. Image pages load through Glide and close the dialog when
 * tapped. Video pages show a cover and a play button until play starts the VideoView inline. Every
 * startPreview call builds a fresh dialog and adapter, and nothing is kept between calls.
 */
package com.zensavan.pictrueselector.utils;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zensavan.pictrueselector.R;
import com.zensavan.pictrueselector.databinding.ActivityMultipleTypesPreviewBinding;
import com.zensavan.pictrueselector.databinding.ItemPreviewImageBinding;
import com.zensavan.pictrueselector.databinding.ItemPreviewVideoBinding;
import com.zensavan.pictrueselector.model.BannerBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.List;

/**
 * 图片/视频全屏预览（左右滑动），点击图片关闭，视频点播放后在页内播放
 */
public class MultipleTypesPreviewUtil {

    /**
     * True for null, empty or whitespace-only text such as "  ".
     */
    public static boolean trimIsEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void startPreview(List<BannerBean> list, int position, Activity activity) {
        // Nothing is shown when there is no live activity or no page to display.
        if (activity == null || activity.isFinishing() || list == null || list.isEmpty()) {
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ActivityMultipleTypesPreviewBinding binding = ActivityMultipleTypesPreviewBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        // Infinite looping is off (the false passed to setAdapter), so banner positions match list
        // indices. The start position is clamped to 0..size-1: with 3 pages, -2 opens page 0 and 7
        // opens page 2, and the final false jumps there without animation.
        binding.banner.isAutoLoop(false)
                .setAdapter(new PreviewAdapter(list, dialog), false)
                .setIndicator(new CircleIndicator(activity))
                .setCurrentItem(Math.max(0, Math.min(position, list.size() - 1)), false);
        dialog.show();
    }

    private static class PreviewAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {

        private final Dialog dialog;

        PreviewAdapter(List<BannerBean> data, Dialog dialog) {
            super(data);
            this.dialog = dialog;
        }

        @Override
        public int getItemViewType(int position) {
            // Looks up the type through getRealData; TYPE_VIDEO selects the video holder, and any
            // other value falls back to the image holder.
            return getRealData(position).getViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == BannerBean.TYPE_VIDEO) {
                return new VideoHolder(ItemPreviewVideoBinding.inflate(inflater, parent, false));
            }
            return new ImageHolder(ItemPreviewImageBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {
            if (holder instanceof VideoHolder) {
                View root = holder.itemView;
                ImageView cover = root.findViewById(R.id.iv_preview_cover);
                View play = root.findViewById(R.id.tv_preview_play);
                VideoView videoView = root.findViewById(R.id.vv_preview);
                // Both are reset to visible on each bind, which returns a reused holder to its
                // cover state after an earlier page was played.
                cover.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                // imageUrl may be a String or a Uri, and Glide takes either.
                Glide.with(cover).load(data.getImageUrl()).into(cover);
                play.setOnClickListener(v -> {
                    String video = data.getVideoUrl();
                    // With no video address, the tap does nothing and the cover stays.
                    if (trimIsEmpty(video)) {
                        return;
                    }
                    cover.setVisibility(View.GONE);
                    play.setVisibility(View.GONE);
                    // A path starting with "/" is treated as a local file, so "/sdcard/a.mp4"
                    // becomes a file Uri; anything else, such as an http address, is parsed as a
                    // Uri.
                    videoView.setVideoURI(video.startsWith("/") ? Uri.fromFile(new File(video)) : Uri.parse(video));
                    videoView.start();
                });
            } else {
                ImageHolder imageHolder = (ImageHolder) holder;
                // Only image pages close the preview on tap; on video pages a tap outside the play
                // button does nothing.
                Glide.with(imageHolder.binding.pv).load(data.getImageUrl()).into(imageHolder.binding.pv);
                imageHolder.binding.pv.setOnClickListener(v -> dialog.dismiss());
            }
        }
    }

    private static class ImageHolder extends RecyclerView.ViewHolder {
        final ItemPreviewImageBinding binding;

        ImageHolder(@NonNull ItemPreviewImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        VideoHolder(@NonNull ItemPreviewVideoBinding binding) {
            super(binding.getRoot());
        }
    }
}

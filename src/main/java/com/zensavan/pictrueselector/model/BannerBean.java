/*
 * One preview page: viewType selects an image or a video page, imageUrl is the picture or video
 * cover and is handed to Glide as given, and only video pages read videoUrl.
 */
package com.zensavan.pictrueselector.model;

/**
 * 预览的一页：图片（viewType 1）或视频（viewType 2）
 */
public class BannerBean {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    /**
     * 图片地址/路径，或视频封面（String 地址或 Uri）
     */
    private Object imageUrl;
    /**
     * 视频地址/路径
     */
    private String videoUrl;
    private String title;
    private int viewType;

    /**
     * Image-page constructor: videoUrl stays null, so a video page built this way has nothing to
     * play.
     */
    public BannerBean(Object imageUrl, String title, int viewType) {
        this(imageUrl, null, title, viewType);
    }

    public BannerBean(Object imageUrl, String videoUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.title = title;
        this.viewType = viewType;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }
}

/*
 * Video item of type TYPE_VIDEO; picUri, picUrl and aliVideoId are independent plain fields, so
 * setting one neither clears nor fills another.
 */
package com.zensavan.pictrueselector.model;

import android.net.Uri;

/**
 * 视频：封面为本地文件 Uri 或远程地址，上传后记录 OSS 对象名
 */
public class VideoBean extends MultiItemBean {

    private Uri picUri;
    private String picUrl;
    private String aliVideoId;

    public Uri getPicUri() {
        return picUri;
    }

    public void setPicUri(Uri picUri) {
        this.picUri = picUri;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAliVideoId() {
        return aliVideoId;
    }

    public void setAliVideoId(String aliVideoId) {
        this.aliVideoId = aliVideoId;
    }

    @Override
    public int getItemType() {
        return TYPE_VIDEO;
    }
}

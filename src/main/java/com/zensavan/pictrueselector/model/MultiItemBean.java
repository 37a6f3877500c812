/*
 * Base of every selector item. Subclasses fix the type through getItemType, which the adapter uses
 * to pick a layout, while the shared public fields record the upload state and the running OSS
 * task.
 */
package com.zensavan.pictrueselector.model;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 选择器中的一项：添加按钮、图片、视频或普通文件，带上传状态
 */
public abstract class MultiItemBean implements MultiItemEntity {

    /**
     * These codes 0–3 double as adapter view types, so each must stay distinct.
     */
    public static final int TYPE_ADD = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_FILE = 3;

    /**
     * 是否已上传
     */
    public boolean isUploaded;
    /**
     * 是否上传中
     */
    public boolean isUploading;
    /**
     * 上传进度 0-100
     */
    public int progress;
    /**
     * 上传任务，可取消
     */
    public OSSAsyncTask task;

    /**
     * 本地路径，上传成功后可能为远程地址
     */
    private String path;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

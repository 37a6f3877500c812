/*
 * Progress event for one item's upload: only the origin hash code is fixed at construction, and
 * the item and progress are set on public fields afterwards.
 */
package com.zensavan.pictrueselector.eventbus;

import com.zensavan.pictrueselector.model.MultiItemBean;

/**
 * 上传进度事件（EventBus），masterHashCode 标记发起上传的页面或控件
 */
public class UploadProgress {

    public final int masterHashCode;

    public MultiItemBean multiItemBean;

    /**
     * 进度 0-100
     */
    public int progress;

    public UploadProgress(int masterHashCode) {
        this.masterHashCode = masterHashCode;
    }
}

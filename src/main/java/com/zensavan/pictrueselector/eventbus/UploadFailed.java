/*
 * Failure event: the origin hash code is fixed at construction, while the failed item is assigned
 * afterwards through the public field.
 */
package com.zensavan.pictrueselector.eventbus;

import com.zensavan.pictrueselector.model.MultiItemBean;

/**
 * 上传失败事件（EventBus），masterHashCode 标记发起上传的页面或控件
 */
public class UploadFailed {

    public final int masterHashCode;

    public MultiItemBean multiItemBean;

    public UploadFailed(int masterHashCode) {
        this.masterHashCode = masterHashCode;
    }
}

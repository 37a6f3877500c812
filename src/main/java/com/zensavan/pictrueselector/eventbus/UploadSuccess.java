/*
 * Success event for one uploaded item: the origin hash code is final, while the item is assigned
 * afterwards through the public field.
 */
package com.zensavan.pictrueselector.eventbus;

import com.zensavan.pictrueselector.model.MultiItemBean;

/**
 * 上传成功事件（EventBus），masterHashCode 标记发起上传的页面或控件
 */
public class UploadSuccess {

    public final int masterHashCode;

    public MultiItemBean multiItemBean;

    public UploadSuccess(int masterHashCode) {
        this.masterHashCode = masterHashCode;
    }
}

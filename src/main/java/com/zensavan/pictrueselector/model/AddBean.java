/*
 * Add-button item: the adapter prefers its inherited path, and a resId of 0 means no resource.
 */
package com.zensavan.pictrueselector.model;

/**
 * 添加按钮（封面图片可为资源或路径）
 */
public class AddBean extends MultiItemBean {

    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    @Override
    public int getItemType() {
        return TYPE_ADD;
    }
}

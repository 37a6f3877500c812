/*
 * Image item whose getItemType returns TYPE_PIC, which selects the picture layout.
 */
package com.zensavan.pictrueselector.model;

/**
 * 图片
 */
public class PicBean extends MultiItemBean {

    @Override
    public int getItemType() {
        return TYPE_PIC;
    }
}

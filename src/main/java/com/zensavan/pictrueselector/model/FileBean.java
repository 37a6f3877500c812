/*
 * File item that carries only a path; the adapter binds it like an image.
 */
package com.zensavan.pictrueselector.model;

/**
 * 普通文件（如日志）
 */
public class FileBean extends MultiItemBean {

    public FileBean(String path) {
        setPath(path);
    }

    @Override
    public int getItemType() {
        return TYPE_FILE;
    }
}

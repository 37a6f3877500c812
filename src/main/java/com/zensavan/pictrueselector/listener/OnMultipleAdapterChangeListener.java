package com.zensavan.pictrueselector.listener;

/**
 * 选择器行数变化
 */
public interface OnMultipleAdapterChangeListener {
    /**
     * @param count 当前行数（至少为 1）
     */
    void onChange(int count);
}

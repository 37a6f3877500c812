/*
 * Callback that receives the selector's item list after a change, with the add button left out.
 */
package com.zensavan.pictrueselector.listener;

import com.zensavan.pictrueselector.model.MultiItemBean;

import java.util.List;

/**
 * 选择器数据变化（不含添加按钮）
 */
public interface OnAdapterDataChangeListener {
    void onAdapterDataChange(List<MultiItemBean> data);
}

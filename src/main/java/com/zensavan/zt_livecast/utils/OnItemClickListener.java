/*
 * Item click callback carrying the clicked view, its position and item.
 */
package com.zensavan.zt_livecast.utils;

import android.view.View;

/**
 * @desc item点击回调
 */
public interface OnItemClickListener<T> {
    void onClick(View view, int position, T t);
}

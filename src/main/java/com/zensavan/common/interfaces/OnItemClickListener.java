/*
 * Item click callback carrying the clicked View, its position and item data.
 */
package com.zensavan.common.interfaces;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view, int position, T data);
}

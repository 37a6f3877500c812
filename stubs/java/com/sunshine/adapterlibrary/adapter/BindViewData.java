// Stand-in for the sunshine adapter library's row binder that takes the holder and the item.
package com.sunshine.adapterlibrary.adapter;

public interface BindViewData<T> {
    void bind(ViewHolder holder, T item);
}

// Stand-in for the sunshine adapter library's row binder that also takes the row's position.
package com.sunshine.adapterlibrary.adapter;

public interface BindPositionData<T> {
    void bind(ViewHolder holder, T item, int position);
}

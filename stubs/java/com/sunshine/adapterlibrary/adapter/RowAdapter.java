// Stand-in for the sunshine adapter library: the AdapterView (ListView, GridView) adapter behind
// SBAdapter and SPAdapter. It inflates the given row layout once per row view and hands each row
// and its item to the binder.
package com.sunshine.adapterlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

abstract class RowAdapter<T> extends BaseAdapter {
    private final LayoutInflater inflater;
    int layoutId;
    List<T> list = new ArrayList<>();
    BindPositionData<T> binder;

    RowAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** The list the rows show from now on, in place of the one before: callers pass the whole list each time. */
    public void appendList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (binder != null) {
            binder.bind(holder, list.get(position), position);
        }
        return convertView;
    }
}

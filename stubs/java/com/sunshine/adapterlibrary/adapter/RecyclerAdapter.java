// Stand-in for the sunshine adapter library: the RecyclerView adapter behind RBAdapter and
// RPAdapter. It inflates the given row layout and hands each row and its item to the binder.
package com.sunshine.adapterlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final LayoutInflater inflater;
    int layoutId;
    List<T> list = new ArrayList<>();
    BindPositionData<T> binder;

    RecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** The list the rows show from now on, in place of the one before: callers pass the whole list each time. */
    public void appendList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (binder != null) {
            binder.bind(holder, list.get(position), position);
        }
    }
}

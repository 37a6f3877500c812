// Stand-in for the barrage library's BarrageAdapter (com.orient.tea.barragephoto, served by no
// registry): makes an item view from the item's layout, binds it through its holder and hands it to
// the BarrageView it is set on.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orient.tea.barragephoto.model.DataSource;
import com.orient.tea.barragephoto.ui.BarrageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BarrageAdapter<T extends DataSource> {

    public abstract static class BarrageViewHolder<T> {

        private final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        protected abstract void onBind(T data);
    }

    private final Context context;
    private final List<T> items = new ArrayList<>();
    private BarrageView barrageView;

    public BarrageAdapter(Context context) {
        this.context = context;
    }

    /** The layout of an item's view. */
    public abstract int getItemLayout(T item);

    /** A holder for a view inflated from getItemLayout; type is the item's getType(). */
    protected abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public void add(T item) {
        items.add(item);
        if (barrageView != null) {
            barrageView.addItemView(createItemView(barrageView, item));
        }
    }

    public void addList(List<T> list) {
        for (T item : list) {
            add(item);
        }
    }

    /** Every item added so far, oldest first. */
    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    /** Called by BarrageView.setAdapter. */
    public void attachTo(BarrageView view) {
        barrageView = view;
    }

    /** Inflates and binds the item's view; BarrageView adds it. */
    public View createItemView(ViewGroup parent, T item) {
        View root = LayoutInflater.from(context).inflate(getItemLayout(item), parent, false);
        BarrageViewHolder<T> holder = onCreateViewHolder(root, item.getType());
        holder.onBind(item);
        return root;
    }
}

// Stand-in for the sunshine adapter library's SBAdapter: a ListView/GridView adapter whose binder gets (holder, item).
package com.sunshine.adapterlibrary.adapter;

import android.content.Context;

import java.util.List;

public class SBAdapter<T> extends RowAdapter<T> {
    public SBAdapter(Context context) {
        super(context);
    }

    public SBAdapter<T> layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public SBAdapter<T> list(List<T> list) {
        appendList(list);
        return this;
    }

    /** E is the item type: taken from the variable the adapter goes to, else T. */
    @SuppressWarnings("unchecked")
    public <E extends T> SBAdapter<E> bindViewData(BindViewData<E> bindViewData) {
        SBAdapter<E> self = (SBAdapter<E>) this;
        self.binder = (holder, item, position) -> bindViewData.bind(holder, item);
        return self;
    }
}

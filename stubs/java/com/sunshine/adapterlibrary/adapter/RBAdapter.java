// Stand-in for the sunshine adapter library's RBAdapter: a RecyclerView adapter whose binder gets (holder, item).
package com.sunshine.adapterlibrary.adapter;

import android.content.Context;

public class RBAdapter<T> extends RecyclerAdapter<T> {
    public RBAdapter(Context context) {
        super(context);
    }

    public RBAdapter<T> layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** E is the item type: taken from the variable the adapter goes to, else T. */
    @SuppressWarnings("unchecked")
    public <E extends T> RBAdapter<E> bindViewData(BindViewData<E> bindViewData) {
        RBAdapter<E> self = (RBAdapter<E>) this;
        self.binder = (holder, item, position) -> bindViewData.bind(holder, item);
        return self;
    }
}

// Stand-in for the sunshine adapter library's RPAdapter: a RecyclerView adapter whose binder gets (holder, item, position).
package com.sunshine.adapterlibrary.adapter;

import android.content.Context;

public class RPAdapter<T> extends RecyclerAdapter<T> {
    public RPAdapter(Context context) {
        super(context);
    }

    public RPAdapter<T> layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** E is the item type: taken from the variable the adapter goes to, else T. */
    @SuppressWarnings("unchecked")
    public <E extends T> RPAdapter<E> bindPositionData(BindPositionData<E> bindPositionData) {
        RPAdapter<E> self = (RPAdapter<E>) this;
        self.binder = bindPositionData;
        return self;
    }
}

// Stand-in for the sunshine adapter library's SPAdapter: a ListView/GridView adapter whose binder gets (holder, item, position).
package com.sunshine.adapterlibrary.adapter;

import android.content.Context;

import java.util.List;

public class SPAdapter<T> extends RowAdapter<T> {
    public SPAdapter(Context context) {
        super(context);
    }

    public SPAdapter<T> layout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** E is the item type: taken from the variable the adapter goes to, else T. */
    @SuppressWarnings("unchecked")
    public <E extends T> SPAdapter<E> bindPositionData(BindPositionData<E> bindPositionData) {
        SPAdapter<E> self = (SPAdapter<E>) this;
        self.binder = bindPositionData;
        return self;
    }
}

/*
 * Observable option row of a bottom selection list; each setter stores its value and then notifies
 * the binding, so the row's text and selected state redraw without rebinding.
 */
package com.zensavan.common.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zensavan.common.BR;

/**
 * CommonBottomSelectionDialog 的一项：标题和是否选中，变化时通知列表项刷新
 */
public class VMItemBeanBottomSelection extends BaseObservable {

    private String title;
    private boolean selected;

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }
}

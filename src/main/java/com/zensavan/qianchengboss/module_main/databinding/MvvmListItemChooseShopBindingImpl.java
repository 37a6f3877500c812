/*
 * Binds a SaleChannel row's channel name into tvName through dirty flags. setViewModel raises bit
 * 0x1 and invalidateAll sets 0x2; executeBindings takes and clears the flags under the lock and
 * writes the text when either bit is set. The setters only request a rebind, so the text changes
 * when pending bindings run, not inside setViewModel. Later changes inside the same SaleChannel
 * object appear only after another setViewModel or invalidateAll.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavan.qianchengboss.module_main.BR;

/**
 * Shows the row's channel name (viewModel.channelName). The row's click is the adapter's item
 * click, so rootViewModel is held and not read.
 */
public class MvvmListItemChooseShopBindingImpl extends MvvmListItemChooseShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings receives null tables.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MvvmListItemChooseShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the name (tag binding_1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MvvmListItemChooseShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SaleChannel is a plain bean, so no field is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds it without
        // mapping again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 is absorbed, which is harmless
                // because executeBindings treats both bits the same through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so callers can tell the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.zensavan.common.model.SaleChannel) variable);
        }
        else if (BR.rootViewModel == variableId) {
            setRootViewModel((com.zensavan.qianchengboss.module_main.HomeChooseShopManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zensavan.common.model.SaleChannel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is raised under the lock; notifyPropertyChanged then informs this binding's
            // observers, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRootViewModel(@Nullable com.zensavan.qianchengboss.module_main.HomeChooseShopManageViewModel RootViewModel) {
        // No flag or rebind is raised here, because no binding expression reads this variable.
        this.mRootViewModel = RootViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass marks the next pass dirty instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChannelName = null;
        com.zensavan.common.model.SaleChannel viewModel = mViewModel;

        // The 0x3 mask covers both bits: after setViewModel alone, dirtyFlags is 0x1, and 0x1 &
        // 0x3 is non-zero, so the name is read and set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewModel leaves the name null, which clears the text.
                if (viewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelChannelName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

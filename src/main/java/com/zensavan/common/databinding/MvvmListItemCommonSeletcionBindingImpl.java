/*
 * Implements the selection row's bindings with a dirty bitmask: 0x1 marks a new or wholly changed
 * item, 0x2 a new dialog, 0x4 a title change, 0x8 a selected change, and 0x10 a full bind. The
 * item is registered as observable slot 0, so its property notifications set the matching bit and
 * request a rebind. executeBindings reads only the properties whose bits are set. It puts the
 * title in both text views and shows or hides the second text view and the image by the selected
 * flag. It also sends row clicks to the dialog's onItemClick with the current item.
 */
package com.zensavan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.BR;
import com.zensavan.common.generated.callback.OnClickListener;

public class MvvmListItemCommonSeletcionBindingImpl extends MvvmListItemCommonSeletcionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public MvvmListItemCommonSeletcionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields 4 slots: 0 is clRoot, 1 and 2 are the text views, and 3 is the image
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MvvmListItemCommonSeletcionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.clRoot.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone makes every block in executeBindings run, because the 0x1d, 0x19 and
                // 0x15 masks all include it.
                mDirtyFlags = 0x10L;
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
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.zensavan.common.model.VMItemBeanBottomSelection) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zensavan.common.dialog.CommonBottomSelectionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.zensavan.common.model.VMItemBeanBottomSelection ItemViewModel) {
        // Registering first moves the observer from the previous item to the new one, or drops it
        // when the item is null, so only the bound item's changes reach this binding.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }
    /**
     * The dialog is not observed, and its 0x2 bit is in none of the masks executeBindings tests,
     * so a new dialog takes effect only through the click callback.
     */
    public void setViewModel(@Nullable com.zensavan.common.dialog.CommonBottomSelectionDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.zensavan.common.model.VMItemBeanBottomSelection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.zensavan.common.model.VMItemBeanBottomSelection ItemViewModel, int fieldId) {
        // BR._all means any property may have changed, so it sets 0x1, which both the title mask
        // and the selected mask include. Unknown field IDs return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zensavan.common.model.VMItemBeanBottomSelection itemViewModel = mItemViewModel;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        boolean itemViewModelSelected1 = false;
        java.lang.String itemViewModelTitle = null;
        com.zensavan.common.dialog.CommonBottomSelectionDialog viewModel = mViewModel;

        // 0x1d is the union of the selected mask 0x19 and the title mask 0x15, so the item is read
        // only when one of its properties is needed.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.selected
                        itemViewModelSelected1 = itemViewModel.isSelected();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemViewModelSelected1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read itemViewModel.selected ? View.VISIBLE : View.GONE
                viewModelSelectedViewVISIBLEViewGONE = ((itemViewModelSelected1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    // A null item leaves the title null, and that null is passed to both text
                    // setters below.
                    if (itemViewModel != null) {
                        // read itemViewModel.title
                        itemViewModelTitle = itemViewModel.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.clRoot.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelTitle);
            // Both text views receive the same title; the second is also shown or hidden by the
            // selected flag below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.mboundView2, viewModelSelectedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zensavan.common.model.VMItemBeanBottomSelection itemViewModel = mItemViewModel;
        // Both fields are read once, so the null check and the call see the same references. The
        // item may still be null and is passed on as is.
        com.zensavan.common.dialog.CommonBottomSelectionDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onItemClick(itemViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

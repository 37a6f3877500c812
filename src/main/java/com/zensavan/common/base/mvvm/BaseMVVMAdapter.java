/*
 * Binds every BaseQuickAdapter row through data binding. A binding is attached to each new holder,
 * and convert sets the item under mVariableId and the shared root view model under mViewModelId,
 * then applies the changes at once.
 */
package com.zensavan.common.base.mvvm;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.common.base.BaseViewModel;

/**
 * <pre>
 *     desc   : BaseAdapter封装BaseRecyclerViewAdapterHelper
 * </pre>
 */

public abstract class BaseMVVMAdapter<ITEM, VBD extends ViewDataBinding, VH extends BaseViewHolder> extends BaseQuickAdapter<ITEM, VH> {

    protected BaseViewModel rootViewModel = null;
    protected int mVariableId;
    protected int mViewModelId;

    public BaseMVVMAdapter(int layoutResId, int mVariableId) {
        super(layoutResId);
        this.mVariableId = mVariableId;
    }

    public BaseMVVMAdapter(int layoutResId, int mVariableId, int mViewModelId, BaseViewModel rootViewModel) {
        super(layoutResId);
        this.mVariableId = mVariableId;
        this.mViewModelId = mViewModelId;
        this.rootViewModel = rootViewModel;
    }

    /**
     * With this constructor, or the two-argument one, the unset ids stay 0 and rootViewModel stays
     * null.
     */
    public BaseMVVMAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
        // The binding is attached once per holder, so convert can fetch it with getBinding instead
        // of binding again for every item.
        DataBindingUtil.bind(viewHolder.itemView);

    }

    @Override
    protected void convert(VH helper, ITEM item) {
        try {
            ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
            binding.setVariable(mVariableId, item);
            binding.setVariable(mViewModelId, rootViewModel);
            // Applying the bindings immediately keeps a recycled row from showing the previous
            // item's data for a frame.
            binding.executePendingBindings();
        } catch (Exception e) {

            // Any failure while binding is printed and swallowed, so that row keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }
}

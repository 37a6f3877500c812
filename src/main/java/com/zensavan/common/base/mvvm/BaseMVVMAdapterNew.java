/*
 * Binds every BaseQuickAdapter row through data binding. A binding is attached to each new holder,
 * and convert sets the item under mVariableId and a shared presenter under mPresenterId. Unlike
 * BaseMVVMAdapter, it neither forces the bindings to execute nor catches errors.
 */
package com.zensavan.common.base.mvvm;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.basic.base.BasePresenterImpl;

/**
 * <pre>
 *     desc   : BaseAdapter封装BaseRecyclerViewAdapterHelper
 * </pre>
 */

public abstract class BaseMVVMAdapterNew<ITEM, VBD extends ViewDataBinding, VH extends BaseViewHolder> extends BaseQuickAdapter<ITEM, VH> {

    protected int mVariableId;

    protected int mPresenterId;

    protected BasePresenterImpl mPresenter;

    /**
     * Only the item id is set here; mPresenterId stays 0 and mPresenter stays null.
     */
    public BaseMVVMAdapterNew(int layoutResId, int mVariableId) {
        super(layoutResId);
        this.mVariableId = mVariableId;
    }

    public BaseMVVMAdapterNew(int layoutResId, int mVariableId, int mPresenterId, BasePresenterImpl mPresenter) {
        super(layoutResId);
        this.mVariableId = mVariableId;
        this.mPresenterId = mPresenterId;
        this.mPresenter = mPresenter;
    }

    public BaseMVVMAdapterNew(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
        // The binding is attached once per holder, so convert can look it up with getBinding.
        DataBindingUtil.bind(viewHolder.itemView);

    }

    @Override
    protected void convert(VH helper, ITEM item) {
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        binding.setVariable(mVariableId, item);
        // No executePendingBindings call follows, so the new values reach the views at the next
        // frame rather than at once.
        binding.setVariable(mPresenterId, mPresenter);
    }
}

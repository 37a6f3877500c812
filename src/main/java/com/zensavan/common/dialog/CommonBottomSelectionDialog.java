/*
 * Shows a bottom-anchored, single-choice list dialog driven by data binding. The dialog binds
 * itself as the viewModel of both the dialog layout and each row, and exposes title, ofSelected
 * and the click methods to those bindings. The adapter is created in initContentView, but it is
 * attached to the recycler and filled with mList only in show. A row tap records the selection and
 * updates each item's selected flag, and confirm dismisses the dialog and hands the recorded item
 * to OnConfirmListener.
 */
package com.zensavan.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.common.BR;
import com.zensavan.common.R;
import com.zensavan.common.base.mvvm.BaseMVVMAdapter;
import com.zensavan.common.base.mvvm.BaseMVVMDialog;
import com.zensavan.common.databinding.MvvmDialogCommonSelectionBinding;
import com.zensavan.common.databinding.MvvmListItemCommonSeletcionBinding;
import com.zensavan.common.model.VMItemBeanBottomSelection;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class CommonBottomSelectionDialog extends BaseMVVMDialog<MvvmDialogCommonSelectionBinding> {
    List<? extends VMItemBeanBottomSelection> mList;
    BaseMVVMAdapter<VMItemBeanBottomSelection, MvvmListItemCommonSeletcionBinding, BaseViewHolder> mAdapter;
    public ObservableField<String> title = new ObservableField<>("请选择");
    /**
     * Holds the last item passed to onItemClick. It stays null until a row is tapped, and confirm
     * passes that null through.
     */
    public ObservableField<VMItemBeanBottomSelection> ofSelected = new ObservableField<>();
    public View.OnClickListener onClickListenerCancel, onClickListenerConfirm;
    protected OnConfirmListener mOnConfirmListener;

    public CommonBottomSelectionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonBottomSelectionDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    public CommonBottomSelectionDialog(@NonNull Context context, List<? extends VMItemBeanBottomSelection> pList) {
        this(context);
        this.mList = pList;
    }

    public CommonBottomSelectionDialog(@NonNull Context context, int themeResId, List<? extends VMItemBeanBottomSelection> pList) {
        this(context, themeResId);
        this.mList = pList;
    }

    @Override
    public int getLayoutID() {
        return R.layout.mvvm_dialog_common_selection;
    }

    @Override
    protected boolean getCancelable() {
        return true;
    }

    @Override
    public void initContentView() {
        // The row layout id and BR.itemViewModel are handed to the adapter, and convert then also
        // binds this dialog as each row's viewModel.
        mAdapter = new BaseMVVMAdapter<VMItemBeanBottomSelection, MvvmListItemCommonSeletcionBinding, BaseViewHolder>(R.layout.mvvm_list_item_common_seletcion, BR.itemViewModel) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, VMItemBeanBottomSelection mvvmVMItemHomeBinding) {
                // Any exception while binding a row is printed and swallowed. That row is left
                // without the dialog as its viewModel, but the rest of the list still renders.
                try {
                    super.convert(baseViewHolder, mvvmVMItemHomeBinding);
                    MvvmListItemCommonSeletcionBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
                    binding.setViewModel(CommonBottomSelectionDialog.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        mDataBinding.setViewModel(this);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog((Dialog) this);
        Window mWindow = getWindow();
        if (null != mWindow) {
            View rootView = mWindow.getDecorView();
            // Zeroing the decor padding, together with MATCH_PARENT width, lets the sheet span the
            // full screen width at the bottom.
            rootView.setPadding(0, 0, 0, 0);//设置margin
            WindowManager.LayoutParams params = mWindow.getAttributes();
            if (null != params) {
                //设置dialog占屏比 这里如果设置成WindowManager.LayoutParams.WRAP_CONTENT 则是包裹内布局
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                //设置位置
                params.gravity = Gravity.BOTTOM;

                mWindow.setAttributes(params);

            }
        }
        // The adapter is attached and refilled from mList on every show, so changes to the items
        // appear the next time the dialog opens.
        mDataBinding.recycler.setAdapter(mAdapter);
        mAdapter.setList(mList);

    }

    public void setTitle(String title) {
        this.title.set(title);
    }

    public void onItemClick(VMItemBeanBottomSelection itembean) {
        try {
            ofSelected.set(itembean);
            // Selection is exclusive and compared with equals: after tapping B in [A, B, C], only
            // B is selected. notifyDataSetChanged then redraws every row.
            for (VMItemBeanBottomSelection vmItemBeanBottomSelection : mList) {
                vmItemBeanBottomSelection.setSelected(vmItemBeanBottomSelection.equals(itembean));
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickCancel() {
        // The dialog is dismissed before the listener runs, and the cancel listener always
        // receives a null View.
        dismiss();
        if (null == onClickListenerCancel) return;
        onClickListenerCancel.onClick(null);
    }

    public void onClickConfirm() {
        // The dialog is dismissed before the callback runs. With no listener set, the choice is
        // dropped.
        dismiss();
        if (null == mOnConfirmListener) return;
        mOnConfirmListener.onConfirm(ofSelected.get());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(VMItemBeanBottomSelection bean);
    }

}

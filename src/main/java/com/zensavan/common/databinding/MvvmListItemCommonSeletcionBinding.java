/*
 * Declares the data-binding contract for a row of mvvm_list_item_common_seletcion. It exposes the
 * root ConstraintLayout, two bindable variables (the dialog and the row's
 * VMItemBeanBottomSelection), and factory methods. The factories route through ViewDataBinding
 * with this layout's ID, so they return the concrete subclass; overloads without a component use
 * DataBindingUtil's default. Both setters are abstract so that the subclass can flag which
 * bindings need re-evaluation.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavan.common.R;
import com.zensavan.common.dialog.CommonBottomSelectionDialog;
import com.zensavan.common.model.VMItemBeanBottomSelection;

public abstract class MvvmListItemCommonSeletcionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Both variables may be null; each getter returns whatever its abstract setter last stored.
   */
  @Bindable
  protected CommonBottomSelectionDialog mViewModel;

  @Bindable
  protected VMItemBeanBottomSelection mItemViewModel;

  /**
   * The subclass passes 1 as the local field count, for the observed item, and the root view as
   * clRoot.
   */
  protected MvvmListItemCommonSeletcionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }

  @Nullable
  public CommonBottomSelectionDialog getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable CommonBottomSelectionDialog viewModel);

  @Nullable
  public VMItemBeanBottomSelection getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setItemViewModel(@Nullable VMItemBeanBottomSelection itemViewModel);

  @NonNull
  public static MvvmListItemCommonSeletcionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on every call and handed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmListItemCommonSeletcionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MvvmListItemCommonSeletcionBinding>inflateInternal(inflater, R.layout.mvvm_list_item_common_seletcion, root, attachToRoot, component);
  }

  @NonNull
  public static MvvmListItemCommonSeletcionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmListItemCommonSeletcionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MvvmListItemCommonSeletcionBinding>inflateInternal(inflater, R.layout.mvvm_list_item_common_seletcion, null, false, component);
  }

  public static MvvmListItemCommonSeletcionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvvmListItemCommonSeletcionBinding bind(@NonNull View view, Object component) {
    // This calls ViewDataBinding's protected static bind(Object, View, int), selected by argument
    // order. The view must be the root of this layout for the cast to hold.
    return (MvvmListItemCommonSeletcionBinding)bind(component, view, R.layout.mvvm_list_item_common_seletcion);
  }
}

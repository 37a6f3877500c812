/*
 * Declares the data-binding contract for mvvm_dialog_common_selection: three public views, a
 * bindable CommonBottomSelectionDialog variable, and factory methods. Every inflate and bind
 * overload routes through ViewDataBinding with this layout's ID, which yields the concrete
 * subclass. Overloads without a component argument use DataBindingUtil's default component. The
 * setter is abstract so that the subclass can flag its bindings dirty and schedule a rebind.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.R;
import com.zensavan.common.dialog.CommonBottomSelectionDialog;

public abstract class MvvmDialogCommonSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * Holds the last value given to setViewModel; it may be null, and getViewModel returns it as is.
   */
  @Bindable
  protected CommonBottomSelectionDialog mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks for change callbacks. The
   * three views arrive already resolved from the layout.
   */
  protected MvvmDialogCommonSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RecyclerView recycler,
      AppCompatTextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
  }

  public abstract void setViewModel(@Nullable CommonBottomSelectionDialog viewModel);

  @Nullable
  public CommonBottomSelectionDialog getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MvvmDialogCommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmDialogCommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MvvmDialogCommonSelectionBinding>inflateInternal(inflater, R.layout.mvvm_dialog_common_selection, root, attachToRoot, component);
  }

  @NonNull
  public static MvvmDialogCommonSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmDialogCommonSelectionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MvvmDialogCommonSelectionBinding>inflateInternal(inflater, R.layout.mvvm_dialog_common_selection, null, false, component);
  }

  public static MvvmDialogCommonSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvvmDialogCommonSelectionBinding bind(@NonNull View view, Object component) {
    // This calls ViewDataBinding's protected static bind(Object, View, int), chosen by argument
    // order, not this overload. The view must be the root of an mvvm_dialog_common_selection tree
    // for the cast to hold.
    return (MvvmDialogCommonSelectionBinding)bind(component, view, R.layout.mvvm_dialog_common_selection);
  }
}

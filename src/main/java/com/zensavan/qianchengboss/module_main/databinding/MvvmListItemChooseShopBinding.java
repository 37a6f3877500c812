/*
 * Binding for the choose-shop row layout. It exposes the name text view and two bindable
 * variables, a SaleChannel row and the screen's HomeChooseShopManageViewModel, and leaves the
 * setters to the implementation. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the layout id, using the default binding component
 * when none is given.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavan.common.model.SaleChannel;
import com.zensavan.qianchengboss.module_main.HomeChooseShopManageViewModel;
import com.zensavan.qianchengboss.module_main.R;

/**
 * Binding for mvvm_list_item_choose_shop: one org or channel row of HomeChooseShopActivity's list.
 */
public abstract class MvvmListItemChooseShopBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the implementation writes the channel name into it.
   */
  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Written by setViewModel in the subclass; getViewModel returns it as is, possibly null.
   */
  @Bindable
  protected SaleChannel mViewModel;

  @Bindable
  protected HomeChooseShopManageViewModel mRootViewModel;

  protected MvvmListItemChooseShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable SaleChannel viewModel);

  @Nullable
  public SaleChannel getViewModel() {
    return mViewModel;
  }

  public abstract void setRootViewModel(@Nullable HomeChooseShopManageViewModel rootViewModel);

  @Nullable
  public HomeChooseShopManageViewModel getRootViewModel() {
    return mRootViewModel;
  }

  @NonNull
  public static MvvmListItemChooseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), so callers need not pass a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmListItemChooseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root; with false, root only supplies the layout
    // params.
    return ViewDataBinding.<MvvmListItemChooseShopBinding>inflateInternal(inflater, R.layout.mvvm_list_item_choose_shop, root, attachToRoot, component);
  }

  @NonNull
  public static MvvmListItemChooseShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmListItemChooseShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the row gets no parent layout params.
    return ViewDataBinding.<MvvmListItemChooseShopBinding>inflateInternal(inflater, R.layout.mvvm_list_item_choose_shop, null, false, component);
  }

  public static MvvmListItemChooseShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvvmListItemChooseShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from mvvm_list_item_choose_shop.
    return (MvvmListItemChooseShopBinding)bind(component, view, R.layout.mvvm_list_item_choose_shop);
  }
}

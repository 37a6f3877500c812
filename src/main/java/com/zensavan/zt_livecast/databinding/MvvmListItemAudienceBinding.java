/*
 * Abstract data binding for one audience list row. It holds the avatar view and two bindable
 * variables: the row's RspAudienceBean and the list screen's LiveAudienceManageViewModel. A
 * subclass implements the setters for both. The static inflate and bind overloads go to
 * ViewDataBinding.inflateInternal or bind with mvvm_list_item_audience, using the default
 * component unless one is given.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavan.common.model.RspAudienceBean;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel;

/**
 * Binding for mvvm_list_item_audience: one viewer of the audience list (avatar, nickname, mobile,
 * and the ban or unban button).
 */
public abstract class MvvmListItemAudienceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageAvatar;

  /**
   * This starts as null, and getViewModel returns whatever is stored here.
   */
  @Bindable
  protected RspAudienceBean mViewModel;

  /**
   * The screen-wide model is kept apart from the row's bean. It starts as null and is read back by
   * getRootViewModel.
   */
  @Bindable
  protected LiveAudienceManageViewModel mRootViewModel;

  protected MvvmListItemAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageAvatar) {
    // _localFieldCount is the number of observed fields that the subclass tracks, and it is passed
    // through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
  }

  public abstract void setViewModel(@Nullable RspAudienceBean viewModel);

  @Nullable
  public RspAudienceBean getViewModel() {
    return mViewModel;
  }

  public abstract void setRootViewModel(@Nullable LiveAudienceManageViewModel rootViewModel);

  @Nullable
  public LiveAudienceManageViewModel getRootViewModel() {
    return mRootViewModel;
  }

  @NonNull
  public static MvvmListItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmListItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed as given, and the new root is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<MvvmListItemAudienceBinding>inflateInternal(inflater, R.layout.mvvm_list_item_audience, root, attachToRoot, component);
  }

  @NonNull
  public static MvvmListItemAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MvvmListItemAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller places the returned root itself.
    return ViewDataBinding.<MvvmListItemAudienceBinding>inflateInternal(inflater, R.layout.mvvm_list_item_audience, null, false, component);
  }

  public static MvvmListItemAudienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvvmListItemAudienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mvvm_list_item_audience, since bind is keyed by
    // that layout id.
    return (MvvmListItemAudienceBinding)bind(component, view, R.layout.mvvm_list_item_audience);
  }
}

/*
 * Gives the live audience manage screen typed access to the five id-bearing views of its layout
 * and to the current LiveAudienceManageViewModel. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, so the concrete object
 * returned is whatever binding the data binding mapper creates for that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel;
import com.zensavan.zt_livecast.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed binding for mvvm_activity_live_audience_manage. This class exposes the views and the current
 * view model; the concrete subclass supplies setViewModel and the binding logic.
 */
public abstract class MvvmActivityLiveAudienceManageBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final AppCompatEditText editSearch;

  @NonNull
  public final AppCompatImageView imagePlaceholder;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected LiveAudienceManageViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register.
   * The view arguments arrive already found in the inflated layout.
   */
  protected MvvmActivityLiveAudienceManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTitlebar customTitlebar, AppCompatEditText editSearch,
      AppCompatImageView imagePlaceholder, RecyclerView recyclerSearch,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTitlebar = customTitlebar;
    this.editSearch = editSearch;
    this.imagePlaceholder = imagePlaceholder;
    this.recyclerSearch = recyclerSearch;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setViewModel(@Nullable LiveAudienceManageViewModel viewModel);

  @Nullable
  public LiveAudienceManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MvvmActivityLiveAudienceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component; with attachToParent true, the inflated root is
    // added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MvvmActivityLiveAudienceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, so the result is the binding that the
    // registered mapper builds for this layout id.
    return ViewDataBinding.<MvvmActivityLiveAudienceManageBinding>inflateInternal(inflater, R.layout.mvvm_activity_live_audience_manage, parent, attachToParent, component);
  }

  @NonNull
  public static MvvmActivityLiveAudienceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MvvmActivityLiveAudienceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<MvvmActivityLiveAudienceManageBinding>inflateInternal(inflater, R.layout.mvvm_activity_live_audience_manage, null, false, component);
  }

  @NonNull
  public static MvvmActivityLiveAudienceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MvvmActivityLiveAudienceManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from mvvm_activity_live_audience_manage.
    return (MvvmActivityLiveAudienceManageBinding)bind(component, view, R.layout.mvvm_activity_live_audience_manage);
  }
}

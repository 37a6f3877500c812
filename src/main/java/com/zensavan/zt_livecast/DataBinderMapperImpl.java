/*
 * Connects this module's two data-binding layouts to their generated binding classes, and converts
 * between layout tags, layout resource ids and bindable property ids. getDataBinder first turns a
 * resource layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag before constructing the matching binding. getLayoutId goes the other way, from a
 * tag string to a resource id, and convertBrIdToString turns a BR id back into its name.
 * collectDependencies returns mappers from eight other modules.
 */
package com.zensavan.zt_livecast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavan.zt_livecast.databinding.MvvmActivityLiveAudienceManageBindingImpl;
import com.zensavan.zt_livecast.databinding.MvvmListItemAudienceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_MVVMACTIVITYLIVEAUDIENCEMANAGE = 1;

  private static final int LAYOUT_MVVMLISTITEMAUDIENCE = 2;

  /**
   * Keyed by resource layout id and valued by the local code; it is filled once, in the static
   * block, before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavan.zt_livecast.R.layout.mvvm_activity_live_audience_manage, LAYOUT_MVVMACTIVITYLIVEAUDIENCEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavan.zt_livecast.R.layout.mvvm_list_item_audience, LAYOUT_MVVMLISTITEMAUDIENCE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0, fails the check below and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Inflated data-binding roots carry a layout tag, so a known layout whose view has no tag is
      // rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MVVMACTIVITYLIVEAUDIENCEMANAGE: {
          // Only the exact tag string recorded for this layout passes; any other tag on a known
          // layout throws instead of returning null.
          if ("layout/mvvm_activity_live_audience_manage_0".equals(tag)) {
            return new MvvmActivityLiveAudienceManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_activity_live_audience_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMLISTITEMAUDIENCE: {
          if ("layout/mvvm_list_item_audience_0".equals(tag)) {
            return new MvvmListItemAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_list_item_audience is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from being read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so once the tag check passes the method still
      // returns null for every input.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id; 0 is the "not found" value, matching the convention of the
    // layout lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 10 is not in the table, and SparseArray.get then returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zensavan.common.DataBinderMapperImpl());
    result.add(new com.zensavan.lib_autosize.DataBinderMapperImpl());
    result.add(new com.zensavan.live_lib_resources.DataBinderMapperImpl());
    result.add(new com.zensavan.pictrueselector.DataBinderMapperImpl());
    result.add(new com.zensavan.resources.DataBinderMapperImpl());
    result.add(new com.zensavan.ultraboss.lib.scan.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder so its table is built only when this class is first touched; the
   * entries mirror the constants in BR one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemViewModel");
      sKeys.put(2, "logoUrl");
      sKeys.put(3, "memberId");
      sKeys.put(4, "mobile");
      sKeys.put(5, "nickname");
      sKeys.put(6, "rootViewModel");
      sKeys.put(7, "selected");
      sKeys.put(8, "speakFlag");
      sKeys.put(9, "title");
      sKeys.put(10, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each accepted tag string maps to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/mvvm_activity_live_audience_manage_0", com.zensavan.zt_livecast.R.layout.mvvm_activity_live_audience_manage);
      sKeys.put("layout/mvvm_list_item_audience_0", com.zensavan.zt_livecast.R.layout.mvvm_list_item_audience);
    }
  }
}

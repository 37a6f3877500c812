/*
 * Resolves data-binding classes for this module's layouts and turns property ids back into names
 * for the androidx data binding runtime. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. Only activity_welcome is registered, so
 * any other layout yields 0 and no binding is returned. For the registered layout, the root view's
 * tag must be present and must equal the expected tag string before a binding object is created.
 * getLayoutId works in the other direction, from tag string to resource id, and
 * collectDependencies lists the mappers of the libraries this module depends on.
 */
package com.zensavan.qianchengboss.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavan.qianchengboss.module_login.databinding.ActivityWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWELCOME = 1;

  /**
   * Keyed by resource id. SparseIntArray.get returns 0 for an unknown key, which is why the local
   * constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not one of this module's registered layouts, so the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWELCOME: {
          // The tag must match exactly. A different tag on this same layout throws instead of
          // returning null.
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same "not found" value that the resource-id lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry, such as any id above 10, yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zensavan.common.DataBinderMapperImpl());
    result.add(new com.zensavan.lib_autosize.DataBinderMapperImpl());
    result.add(new com.zensavan.pictrueselector.DataBinderMapperImpl());
    result.add(new com.zensavan.resources.DataBinderMapperImpl());
    result.add(new com.zensavan.ultraboss.lib.scan.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Mirrors the constants in BR: each key holds the name of the field with that value, for
     * example 4 maps to mobile.
     */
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

  private static class InnerLayoutIdLookup {
    /**
     * The reverse direction of INTERNAL_LAYOUT_ID_LOOKUP: the tag string that the layout's root
     * view carries, mapped to its resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_welcome_0", com.zensavan.qianchengboss.module_login.R.layout.activity_welcome);
    }
  }
}

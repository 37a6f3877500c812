/*
 * Maps this module's three data-binding layouts to their generated binding classes. A layout
 * resource id is first turned into a local id from 1 to 3. The root view's tag is then checked
 * before the matching binding is built. Tags and variable ids can also be looked up in reverse,
 * and the mappers of nine other modules are returned as dependencies.
 */
package com.zensavan.qianchengboss.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavan.qianchengboss.module_main.databinding.MvvmActivityHomeChooseShopBindingImpl;
import com.zensavan.zt_livecast.databinding.MvvmListItemAudienceBindingImpl;
import com.zensavan.qianchengboss.module_main.databinding.MvvmListItemChooseShopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MVVMACTIVITYHOMECHOOSESHOP = 1;

  private static final int LAYOUT_MVVMLISTITEMAUDIENCE = 2;

  private static final int LAYOUT_MVVMLISTITEMCHOOSESHOP = 3;

  /**
   * Maps a resource id to a local id. Local ids start at 1 because SparseIntArray.get returns 0
   * for a missing key, which the code treats as "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_activity_home_choose_shop, LAYOUT_MVVMACTIVITYHOMECHOOSESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_list_item_audience, LAYOUT_MVVMLISTITEMAUDIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvvm_list_item_choose_shop, LAYOUT_MVVMLISTITEMCHOOSESHOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not registered above yields 0 here and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The generated layouts carry a tag on their root view. Without one no binding can be
      // chosen, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MVVMACTIVITYHOMECHOOSESHOP: {
          // The tag must match exactly, for example "layout/mvvm_activity_home_choose_shop_0". A
          // different tag on a known layout throws IllegalArgumentException.
          if("layout/mvvm_activity_home_choose_shop_0".equals(tag)) {
            return new MvvmActivityHomeChooseShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_activity_home_choose_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMLISTITEMAUDIENCE: {
          if("layout/mvvm_list_item_audience_0".equals(tag)) {
            return new MvvmListItemAudienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_list_item_audience is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMLISTITEMCHOOSESHOP: {
          if("layout/mvvm_list_item_choose_shop_0".equals(tag)) {
            return new MvvmListItemChooseShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_list_item_choose_shop is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every call that passes the tag check reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag strings above: returns the R.layout id for a tag, or 0 for a null or
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the BR field name for an id, for example 9 gives "title". Ids outside 0 to 10 give
    // null because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zensavan.common.DataBinderMapperImpl());
    result.add(new com.zensavan.lib_autosize.DataBinderMapperImpl());
    result.add(new com.zensavan.live_lib_resources.DataBinderMapperImpl());
    result.add(new com.zensavan.pictrueselector.DataBinderMapperImpl());
    result.add(new com.zensavan.resources.DataBinderMapperImpl());
    result.add(new com.zensavan.ultraboss.lib.scan.DataBinderMapperImpl());
    result.add(new com.zensavan.zt_livecast.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static nested classes are initialized on first use, so each table is filled only when it is
   * first read.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/mvvm_activity_home_choose_shop_0", R.layout.mvvm_activity_home_choose_shop);
      sKeys.put("layout/mvvm_list_item_audience_0", R.layout.mvvm_list_item_audience);
      sKeys.put("layout/mvvm_list_item_choose_shop_0", R.layout.mvvm_list_item_choose_shop);
    }
  }
}

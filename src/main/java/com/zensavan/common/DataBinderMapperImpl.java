/*
 * Data-binding lookup for this module. getDataBinder first maps the layout resource id to a
 * private index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before creating
 * the matching binding class. getLayoutId does the reverse, from tag to layout, and
 * convertBrIdToString turns variable ids into names. collectDependencies supplies the androidx
 * base adapters mapper alongside this one.
 */
package com.zensavan.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavan.common.databinding.MvvmDialogCommonSelectionBindingImpl;
import com.zensavan.common.databinding.MvvmListItemCommonSeletcionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two data-binding layouts to their binding classes. A layout it does not list
 * yields null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks rely on that.
   */
  private static final int LAYOUT_MVVMDIALOGCOMMONSELECTION = 1;

  private static final int LAYOUT_MVVMLISTITEMCOMMONSELETCION = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavan.common.R.layout.mvvm_dialog_common_selection, LAYOUT_MVVMDIALOGCOMMONSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zensavan.common.R.layout.mvvm_list_item_common_seletcion, LAYOUT_MVVMLISTITEMCOMMONSELETCION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table maps to 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MVVMDIALOGCOMMONSELECTION: {
          // The tag must equal the key used for this layout in InnerLayoutIdLookup; any other tag
          // throws IllegalArgumentException.
          if ("layout/mvvm_dialog_common_selection_0".equals(tag)) {
            return new MvvmDialogCommonSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_dialog_common_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_MVVMLISTITEMCOMMONSELETCION: {
          if ("layout/mvvm_list_item_common_seletcion_0".equals(tag)) {
            return new MvvmListItemCommonSeletcionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvvm_list_item_common_seletcion is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view variant returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a listed layout with a tagged first view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Maps a root view tag back to its layout id; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table returns null; for example, 7 gives "selected".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The androidx base adapters mapper is listed as a dependency of this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys must equal the BR constants, and size 11 covers ids 0 to 10.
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
     * Keys must match the tag strings checked in getDataBinder, and values the layout ids in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/mvvm_dialog_common_selection_0", com.zensavan.common.R.layout.mvvm_dialog_common_selection);
      sKeys.put("layout/mvvm_list_item_common_seletcion_0", com.zensavan.common.R.layout.mvvm_list_item_common_seletcion);
    }
  }
}

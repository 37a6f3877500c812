/*
 * Data binding mapper for this app module. It owns no layouts, so both layout tables are empty and
 * its layout lookups yield null or 0. Variable ids translate back to their names. Thirteen module
 * mappers are listed as dependencies for the data binding library to consult.
 */
package cn.altanix.manager.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get() returns the SparseIntArray default of 0 for every layout id and
   * the tag check below is never reached.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null root array yields null before views[0] is touched.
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
    // A null tag maps to 0, the same value as an unknown tag, because the HashMap below has no
    // entries.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 match the BR constants; any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below, and the list is built anew on
    // each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zensavan.common.DataBinderMapperImpl());
    result.add(new com.zensavan.lib.thrid_party.DataBinderMapperImpl());
    result.add(new com.zensavan.lib_autosize.DataBinderMapperImpl());
    result.add(new com.zensavan.live_lib_resources.DataBinderMapperImpl());
    result.add(new com.zensavan.pictrueselector.DataBinderMapperImpl());
    result.add(new com.zensavan.qianchengboss.module_login.DataBinderMapperImpl());
    result.add(new com.zensavan.qianchengboss.module_main.DataBinderMapperImpl());
    result.add(new com.zensavan.qianchengboss.module_password.DataBinderMapperImpl());
    result.add(new com.zensavan.resources.DataBinderMapperImpl());
    result.add(new com.zensavan.ultraboss.lib.scan.DataBinderMapperImpl());
    result.add(new com.zensavan.zt_livecast.DataBinderMapperImpl());
    return result;
  }

  /**
   * The class loader fills sKeys on first use, which is the first call to convertBrIdToString.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

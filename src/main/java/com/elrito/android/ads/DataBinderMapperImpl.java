/*
 * Serves as the data-binding mapper for this package, but registers no layouts of its own, so it
 * binds nothing itself. Its layout-id lookup and tag map are both empty, so every getDataBinder
 * call returns null and getLayoutId returns 0. collectDependencies hands the binding runtime the
 * base adapters mapper to consult as well. Binding-variable names resolve only for id 0.
 */
package com.elrito.android.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get yields 0 for an absent key, so with no entries every layout id reads as
   * unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name; SparseArray.get returns null for every other id.
    return AdsBrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the lookup empty this test holds for every id, so the tag check below never runs.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null; // early out if we don't have a layout
    }

    // validate view tag
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }

    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null; // early out if we don't have a layout
    }

    // only the first view is checked for a tag
    View firstView = views[0];

    // validate a view tag was present
    if (firstView.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = AdsLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class AdsLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer> (0);
  }

  public static class AdsBrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String> (1);

    static {
      brNames.put(0, "_all");
    }
  }
}

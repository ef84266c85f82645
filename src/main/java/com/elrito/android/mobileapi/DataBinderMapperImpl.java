/*
 * Acts as the data-binding mapper for the mobileapi package, which declares no layouts. The layout
 * lookup and tag map are empty, so getDataBinder always yields null and getLayoutId always yields
 * 0. collectDependencies tells the runtime to ask the base adapters mapper as well, and
 * convertBrIdToString answers only for id 0.
 */
package com.elrito.android.mobileapi;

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
   * Unlike the ads mapper's public table, this one is private; with no entries, get returns 0 for
   * every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // BR in this package defines ids 0 to 129, but the table below names only 0, so every other id
    // gives null.
    return MobileBrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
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
    // A null or empty array is answered before the lookup, so views[0] below is never read out of
    // range.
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
    Integer tmpVal = MobileLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class MobileLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer> (0);
  }

  public static class MobileBrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String> (1);

    static {
      brNames.put(0, "_all");
    }
  }
}

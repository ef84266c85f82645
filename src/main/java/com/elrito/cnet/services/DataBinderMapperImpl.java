/*
 * Maps layout ids and tag strings to data-binding objects for this module, and lists the other
 * modules' mappers that resolve the rest. Both layout tables start empty, and the binding-id table
 * holds only 0 for "_all". So the getDataBinder overloads here only check tags and return null,
 * and getLayoutId returns 0 for any tag not in its map.
 */
package com.elrito.cnet.services;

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
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so the tag check runs only for layout ids
    // mapped to a positive value.
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] view,
      int layoutId) {
    // Guards the view[0] access below, so a null or empty array returns null without any tag
    // check.
    if (view == null || view.length == 0) {
      return null;
    }
    if (LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an absent key, so any id other than 0 converts to null.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrito.android.mobileapi.DataBinderMapperImpl());
    result.add(new com.elrito.android.mobileapi.cnet.DataBinderMapperImpl());
    result.add(new com.elrito.android.tracking.DataBinderMapperImpl());
    result.add(new com.elrito.cnet.extensions.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}

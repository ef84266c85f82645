/*
 * Maps the single web-browser layout to its binding class and supplies the binding-resource name
 * table. layoutIndexes turns R.layout.activity_web_view into local index 1. getDataBinder then
 * checks the view's tag and builds the binding. LayoutIdLookup gives the reverse path from tag to
 * layout id, and collectDependencies lists only the base-adapters mapper.
 */
package com.elrito.android.webbrowser;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webbrowser.WebBrowserBindingImpl;
import com.elrito.cnet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 because a SparseIntArray miss returns 0, and 0 is treated as "not this module's
   * layout".
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  public static final SparseIntArray layoutIndexes = new SparseIntArray(1);

  static {
    layoutIndexes.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id other than activity_web_view gives 0 and ends in the null return.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_ACTIVITYWEBVIEW: {
          // Only the exact tag "layout/activity_web_view_0" is accepted. Any other non-null tag
          // throws IllegalArgumentException, and a null tag throws RuntimeException first.
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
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
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. A known layout whose first view has no tag throws; otherwise the
      // method returns null.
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
    // A null or unknown tag both return 0; the value is unboxed only when the map has it.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 ("_all") is known; SparseArray.get returns null for every other id.
    return BrIdNameLookup.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(1);

    static {
      layoutIdsByTag.put("layout/activity_web_view_0", R.layout.activity_web_view);
    }
  }

  public static class BrIdNameLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }
}

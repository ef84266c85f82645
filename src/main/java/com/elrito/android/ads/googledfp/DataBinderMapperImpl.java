/*
 * Turns an inflated view into its generated binding for the one layout this package declares,
 * ads_google_dfp. A resource layout id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number. The view's tag must then match the expected layout tag before an
 * AdBannerBindingImpl is built, and getLayoutId runs the reverse path from tag string to resource
 * id. collectDependencies names the base adapters, ads and mobile toolkit mappers, so the runtime
 * resolves their layouts too.
 */
package com.elrito.android.ads.googledfp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.ads.AdBannerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.elrito.cnet.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local number must stay above 0, since 0 is what the lookup returns for any layout not
   * registered.
   */
  private static final int LAYOUT_ADGOOGLEDFP = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_google_dfp, LAYOUT_ADGOOGLEDFP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elrito.android.ads.DataBinderMapperImpl());
    result.add(new org.mobiletoolkit.android.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return GoogleDfpBrIdMap.brNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For R.layout.ads_google_dfp this gives 1 and enters the switch; any other id gives 0 and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADGOOGLEDFP: {
          // The constant is the receiver of equals, so a tag that is not this exact string fails
          // the test and reaches the IllegalArgumentException below.
          if("layout/ads_google_dfp_0".equals(tag)) {
            return new AdBannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ads_google_dfp is invalid. Received: " + tag);
        }
      }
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
    // Past the checks, a known layout still yields null here; only the single-view overload builds
    // a binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = GoogleDfpLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class GoogleDfpLayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer> (1);

    static {
      layoutIds.put("layout/ads_google_dfp_0", R.layout.ads_google_dfp);
    }
  }

  public static class GoogleDfpBrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String> (2);

    static {
      brNames.put(0, "_all");
      // Id 1 is named viewModel; every other id gives null from convertBrIdToString.
      brNames.put(1, "viewModel");
    }
  }
}

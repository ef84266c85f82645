/*
 * Lets the data-binding framework build a LoadingIndicatorBindingImpl for the loading_indicator
 * layout. A layout resource id is first mapped to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal "layout/loading_indicator_0"
 * before the binding is created. LayoutIds maps that same tag string back to the resource id for
 * getLayoutId.
 */
package com.elrito.android.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.elrito.android.ui.databinding.LoadingIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LOADINGINDICATOR = 1;
    /**
     * Maps a resource id to its local number. Ids not listed read as 0, which getDataBinder treats
     * as a layout this mapper does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    public static class BrIdNames {
        public static final SparseArray<String> namesById;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            namesById = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName;

        static {
            HashMap<String, Integer> result = new HashMap<>(1);
            layoutIdsByName = result;
            // getLayoutId("layout/loading_indicator_0") returns R.layout.loading_indicator; any
            // other tag returns 0.
            result.put("layout/loading_indicator_0", Integer.valueOf(R.layout.loading_indicator));
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_indicator, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Hands the framework the base-adapters mapper as a further mapper to consult.
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return BrIdNames.namesById.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout returns null before the view's tag is read.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A layout handled here whose root view has no tag fails at once.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // The tag must match exactly. A different tag for this layout throws
                // IllegalArgumentException instead of returning null.
                if ("layout/loading_indicator_0".equals(tag)) {
                    return new LoadingIndicatorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for loading_indicator is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-root form returns null for unknown layouts or when the first view has a tag,
        // and throws only when that view has no tag. No multi-view binding is ever built.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null || (tmpVal = LayoutIds.layoutIdsByName.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}

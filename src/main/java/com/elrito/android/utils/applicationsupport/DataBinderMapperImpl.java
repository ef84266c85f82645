/*
 * Maps data-binding layouts and binding ids for this module, but its tables are empty apart from
 * one binding-id name. getLayoutId returns 0 for any tag, and both getDataBinder overloads return
 * null while tagRequirements stays empty. collectDependencies lists the library's base-adapters
 * mapper, and convertBrIdToString reads names from BrIdHolder.
 */
package com.elrito.android.utils.applicationsupport;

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
     * While empty, get returns 0 for every layout id, so neither getDataBinder overload reaches
     * its exception.
     */
    public static final SparseIntArray tagRequirements = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the library's base-adapters mapper so it is consulted alongside this one.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get yields null for ids without an entry; only id 0 has a name here.
        return BrIdHolder.brIdNames.get(brId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Throws only when the layout requires a tag and the view has none; every other case
        // returns null.
        if (tagRequirements.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag or a tag missing from the empty map gives 0.
        if (tag == null || (num = LayoutIdHolder.layoutIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    public static class BrIdHolder {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            brIdNames = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class LayoutIdHolder {
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked; a null or empty array returns null before any
        // lookup.
        if (views == null || views.length == 0 || tagRequirements.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}

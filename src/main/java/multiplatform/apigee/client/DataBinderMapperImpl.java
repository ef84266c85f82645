/*
 * Maps layout ids and tag strings to data-binding objects for this module. Both getDataBinder
 * overloads end by returning null. getLayoutId returns 0 for every tag because the layoutIds table
 * starts empty. convertBrIdToString can only name id 0. Lookups for other layouts are left to the
 * base adapters mapper listed by collectDependencies.
 */
package multiplatform.apigee.client;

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
     * SparseIntArray.get returns 0 for a missing key, so while this table has no entries the tag
     * check in both getDataBinder overloads is skipped.
     */
    public static final SparseIntArray layoutIncludes = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View view, int layoutId) {
        // A positive entry marks a layout whose root view must carry a tag, and an untagged view
        // is rejected with a RuntimeException.
        if (layoutIncludes.get(layoutId) > 0) {
            final Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns early so that views[0] is never read out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIncludes.get(layoutId) > 0) {
            final Object tagObj = views[0].getTag();
            if (tagObj == null) {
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
        // HashMap.get yields null for an unknown tag, and unboxing that null would throw, so it is
        // mapped to 0.
        final Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not stored, so only id 0 resolves, to "_all".
        return BrIdStrings.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A one-element list holding the base adapters mapper, so its layouts and ids can be
        // resolved there.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

    public static class BrIdStrings {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }
}

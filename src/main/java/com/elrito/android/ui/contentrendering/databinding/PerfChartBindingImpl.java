/*
 * Binds a performance-chart view model to five views: a title text view, a products container, a
 * legend container and an explanation text view. setViewModel registers the model in observable
 * slot 0, and the model's property callbacks arrive in onChangeViewModel. Both paths only set bits
 * in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under
 * the object's lock, calls only the getters whose bits are set, and pushes each value to its view.
 * invalidateAll sets the one bit that refreshes every view, including the legend padding that
 * nothing else sets.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PerfChartBindingImpl extends PerfChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public PerfChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns five views in the index order the
        // mboundView fields expect. The layout has no included layouts or id-only views, so both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PerfChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's tag is cleared once its reference is captured; from here on the views are
        // reached only through these fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned. It replaces the all-ones initial value of
        // mDirtyFlags with 0x20 before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone is enough: every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the views are stale, including a bit left by a change that arrived
            // during a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell this layout has no such variable. A
            // non-null object of the wrong type for viewModel throws ClassCastException instead.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel ViewModel) {
        // Re-registering slot 0 moves the change listener from any previous model to the new one,
        // or to none for null. Later changes from the old model then no longer reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every value mask except the padding one, so a new model refreshes the
            // title, products, legend and explanation in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is ever registered, so any other id falls through to false.
            case 0:
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel ViewModel, int fieldId) {
        // BR._all means the whole model changed, so it sets the same bit as swapping the model.
        // Each recognized field returns true so that a rebind follows; unrecognized fields return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.chartName) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.products) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.chartTests) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.explanation) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExplanationJavaLangString = null;
        java.util.List viewModelChartTestsJavaUtilList = null;
        java.lang.String viewModelChartNameJavaLangString = null;
        java.util.List viewModelProductsJavaUtilList = null;
        java.lang.String explanationNoteJavaLangString = null;
        // The model is read once into a local. When it is null every getter is skipped and the
        // views receive null values.
        com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel viewModel = mViewModel;

        // 0x3f covers all six bits. Each inner mask combines one property bit with 0x1 (model
        // swap) and 0x20 (full invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chartName
                    viewModelChartNameJavaLangString = viewModel.getChartName();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chartTests
                    viewModelChartTestsJavaUtilList = viewModel.getChartTests();
                }
            }
            // The explanation string is built even when the model is null. In that case Java
            // string concatenation appends the text null after the label and the space.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.explanation
                    viewModelExplanationJavaLangString = viewModel.getExplanation();
                }
                // bold note label followed by the explanation text
                explanationNoteJavaLangString = String.format(this.mboundView4.getResources().getString(R.string.format_bold_html), this.mboundView4.getResources().getString(R.string.content_rendering_perf_chart_note)) + " " + viewModelExplanationJavaLangString;
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.products
                    viewModelProductsJavaUtilList = viewModel.getProducts();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelChartNameJavaLangString);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.elrito.android.ui.contentrendering.viewholder.PerfChartBindingAdapters.setProducts(this.mboundView2, viewModelProductsJavaUtilList);
        }
        // Only invalidateAll sets 0x20, so the legend's top padding is applied on the first bind
        // and after invalidation, but not when the model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            // The top padding is the legend padding minus the item spacing dimension; for example,
            // 16px and 4px give 12px.
            ViewBindingAdapter.setPaddingTop(this.mboundView3, (float)(this.mboundView3.getResources().getDimension(R.dimen.content_rendering_perf_chart_legend_padding)) - (float)(this.mboundView3.getResources().getDimension(R.dimen.content_rendering_perf_chart_legend_item_spacing)));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.elrito.android.ui.contentrendering.viewholder.PerfChartBindingAdapters.setLegend(this.mboundView3, viewModelChartTestsJavaUtilList);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The HTML-aware setter receives the label-plus-explanation string along with the
            // content_rendering_underline_links boolean resource.
            com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.mboundView4, explanationNoteJavaLangString, null, this.mboundView4.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.chartName
        flag 2 (0x4L): viewModel.products
        flag 3 (0x8L): viewModel.chartTests
        flag 4 (0x10L): viewModel.explanation
        flag 5 (0x20L): null
    flag mapping end*/
}

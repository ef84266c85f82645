/*
 * Binds a performance chart card to a PerfChartViewModel: the chart name text, a container filled
 * from the product list, and an HTML explanation line that starts with a bold note. setViewModel
 * registers the view model as observable slot 0, so its property changes come back through
 * onFieldChange and onChangeViewModel, which turn property IDs into dirty bits. executeBindings
 * snapshots and clears those bits. It then reads and pushes only the properties whose own bit, the
 * view-model bit or the full-refresh bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel;
import com.elrito.cnet.R;

import java.util.List;

public class PerfChartBinding3 extends PerfChartBinding2  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat chartRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView chartName;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat productsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView explanationView;

    public PerfChartBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PerfChartBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the superclass one observable slot, the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            );
        this.chartRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.chartRoot.setTag(null);
        this.chartName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.chartName.setTag(null);
        this.productsContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.productsContainer.setTag(null);
        this.explanationView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.explanationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full refresh, and the update masks 0x13, 0x15 and 0x19 all
                // include it, so the first pass binds all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 127 is accepted; any other ID returns false so the caller knows the
        // variable is not part of this layout.
        if (127 == variableId) {
            setViewModel((PerfChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PerfChartViewModel ViewModel) {
        // Registering under local ID 0 makes the view model's property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PerfChartViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PerfChartViewModel Object, int fieldId) {
        // Field ID 0 means the whole object changed and sets the view-model bit, which every read
        // mask contains. The other IDs mark one property each: for example 12 sets 0x2, which only
        // the chart-name mask 0x13 contains. Unknown IDs return false with nothing marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes that arrive during binding set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelChartName = null;
        java.lang.String viewModelExplanation = null;
        List viewModelProducts = null;
        PerfChartViewModel viewModel = this.mViewModel;

        // Each read is gated by its property's mask. For example, a products change (0x4) matches
        // 0x15 but neither 0x13 nor 0x19, so only getProducts runs and only the products container
        // is refilled. With a null view model the reads are skipped and nulls are bound.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chartName
                        viewModelChartName = viewModel.getChartName();
                    }
            }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.explanation
                        viewModelExplanation = viewModel.getExplanation();
                    }
                }

                if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.products
                        viewModelProducts = viewModel.getProducts();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            adapters.TextViewAdapter.setTextIfChanged(this.chartName, viewModelChartName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.elrito.cnet.contentrendering.viewholder.PerfChartBindingAdapters.setProducts(this.productsContainer, viewModelProducts);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The bold note is the note string run through the format_bold_html resource, and
                // the explanation is appended after a single space. Whether links are underlined
                // comes from a boolean resource.
                java.lang.String productTextJavaLangStringExplanationView = String.format(this.explanationView.getResources().getString(R.string.format_bold_html), this.explanationView.getResources().getString(R.string.content_rendering_perf_chart_note)) + " " + viewModelExplanation;
                com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.explanationView, productTextJavaLangStringExplanationView, null, this.explanationView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.chartName
        flag 2 (0x4L): viewModel.products
        flag 3 (0x8L): viewModel.explanation
        flag 4 (0x10L): null
    flag mapping end*/
}

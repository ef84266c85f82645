/*
 * Keeps the disclosure body text in step with a DisclosureViewModel. Setting the view model, or a
 * whole-model change notification from it, raises bit 0x1 of mDirtyFlags, and invalidateAll raises
 * 0x2. Either bit makes the next executeBindings read the model's HTML and pass it to setHtmlText
 * for the body view, with link underlining taken from a boolean resource. Flags are read and
 * cleared under the instance lock, so a change that arrives during a pass marks a fresh rebind
 * instead of being lost.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.cnet.R;

public class ContentRenderingDisclosureBindingImpl extends ContentRenderingDisclosureBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with ids are listed. Slot 0, the root, and slot 1, the body, are located
        // through their binding tags instead of an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.disclosure_wrapper, 2);
        sViewsWithIds.put(R.id.disclosure_logo, 3);
        sViewsWithIds.put(R.id.disclosure_title, 4);
        sViewsWithIds.put(R.id.disclosure_divider, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContentRenderingDisclosureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 6 slots, one for each view
        // index 0 to 5 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentRenderingDisclosureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // Clears the binding tags the layout put on the body and root. setRootTag then records
        // this binding on root so it can be looked up from the view later.
        this.disclosureBody.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the body is set even if no view model is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone is enough because executeBindings acts on
                // any bit in 0x3.
                mDirtyFlags = 0x2L;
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

    /**
     * Routes variable id 127 to setViewModel and returns false for any other id, so a caller can
     * tell the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel ViewModel) {
        // Registers the new model in observable slot 0, replacing any earlier registration there,
        // so its property changes come back through onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 127 changed, then requests a rebind, which
        // the library schedules rather than running at once.
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel ViewModel, int fieldId) {
        // Field id 0 signals that the whole model changed, and only that case marks the body
        // dirty. Any other field id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a bit raised while bindings run survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel viewModel = mViewModel;
        java.lang.String viewModelHtml = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, viewModelHtml stays null and null is passed on to the body.
                if (viewModel != null) {
                    // read viewModel.getHtml()
                    viewModelHtml = viewModel.getHtml();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
            // the body is set even with no view model. The underline setting is read from
            // R.bool.content_rendering_underline_links on every pass.
            TextViewKt.setHtmlText(this.disclosureBody, viewModelHtml, null, this.disclosureBody.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

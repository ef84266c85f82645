/*
 * Shows a related list's title in a text view, falling back to a default string resource when the
 * view model or its title is null. setViewModel and the model's change callbacks set bits in
 * mDirtyFlags (0x1 model, 0x2 title, 0x4 full invalidation) and request a rebind. executeBindings
 * takes and clears those bits, then rewrites the text when any of the three is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewAdapter;
import app.related.ContentViewModel2;
import com.elrito.cnet.R;
import com.elrito.android.ui.view.AngleView;

public class RelatedListTitleBindingImpl extends RelatedListTitleBinding  {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the angle view is found by id; slots 0 and 1 are the root and the bound title text.
        sViewsWithIds.put(R.id.angle, 2);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;

    public RelatedListTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RelatedListTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (AngleView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the next pass rewrites the title.
                mDirtyFlags = 0x4L;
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
            // 127: viewModel
            if (127 == variableId) {
                setViewModel((ContentViewModel2) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Registers the model as local field 0 so its changes reach onFieldChange, marks 0x1 and
     * schedules a rebind. Passing null is allowed and ends in the default title.
     */
    public void setViewModel(@Nullable ContentViewModel2 ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((ContentViewModel2) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (all properties) and id 117 both lead to a title rewrite, since executeBindings
     * treats bits 0x1 and 0x2 alike. Other ids return false.
     */
    public final boolean onChangeViewModel(ContentViewModel2 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.title == null
        boolean viewModelTitleNull = false;
        // viewModel.title
        String viewModelTitle = null;
        ContentViewModel2 viewModel = this.viewModel;

        // Example: a title of "Top picks" is shown as is, while a null title, or a null view
        // model, shows R.string.content_related_list_title_default.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            viewModelTitleNull = (viewModelTitle) == (null);
            if (viewModelTitleNull) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        String viewModelTitleJavaLangStringUnifiedViewModelTitleViewModelNullViewModelTitleViewModelTitle = null;
        if ((dirtyFlags & 0x7L) != 0) {
                // viewModel.title == null ? default title : viewModel.title
                viewModelTitleJavaLangStringUnifiedViewModelTitleViewModelNullViewModelTitleViewModelTitle = ((viewModelTitleNull) ? (mboundView1.getResources().getString(R.string.content_related_list_title_default)) : (viewModelTitle));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewAdapter.setTextIfChanged(this.mboundView1, viewModelTitleJavaLangStringUnifiedViewModelTitleViewModelNullViewModelTitleViewModelTitle);
        }
    }
}

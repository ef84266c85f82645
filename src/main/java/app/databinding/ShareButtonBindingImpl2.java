/*
 * Turns a tap on the share button's layout into a share call on its view model. The constructor
 * creates one ClickListener with this binding and id 1. executeBindings attaches that listener to
 * rootLayout, and taps arrive in _internalCallbackOnClick, which reads the view model current at
 * tap time. Setting or changing the view model only sets bit 0x1, which no view write depends on.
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

import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.ShareButtonViewModel;

public class ShareButtonBindingImpl2 extends ShareButtonBinding implements app.callbacks.ClickListener.ClickCallback {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are the icon and title views found by these ids; slot 0 is the root and
        // slot 1 is rootLayout.
        sViewsWithIds.put(R.id.share_icon, 2);
        sViewsWithIds.put(R.id.share_title, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ShareButtonBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ShareButtonBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed: the view model, registered as field 0 in setViewModel.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.callbacks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on, so only a full invalidation
                // reattaches the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 127: viewModel
            if (127 == variableId) {
                setViewModel((ShareButtonViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Registers the model for change notifications and marks 0x1. The click path reads
     * this.viewModel directly, so the new model takes effect on the next tap even before a rebind.
     */
    public void setViewModel(@Nullable ShareButtonViewModel ViewModel) {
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
                return onChangeViewModel((ShareButtonViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ShareButtonViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A view-model change (0x1) alone writes nothing, because the listener already reaches the
        // current model through this binding.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not used, since this binding creates a single listener. A tap with no view model
     * set does nothing; otherwise share receives the root view's context.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ShareButtonViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.share(getRoot().getContext());
        }
    }
}

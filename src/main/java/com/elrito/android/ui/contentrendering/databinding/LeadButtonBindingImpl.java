/*
 * Binds a LeadButtonViewModel to the lead button layout. The title view shows the model's title,
 * and the whole layout is gone while no model is set. A tap on the title calls the model's
 * onLeadOutClick with the current link movement method. Setters and the model's property changes
 * OR bits into mDirtyFlags and request a rebind, and executeBindings takes the bits and updates
 * only the matching views. The click path reads the fields at tap time, so it needs no rebind.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LeadButtonBindingImpl extends LeadButtonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The lead_button container is found by its id and placed in slot 2; the root and title
        // take slots 0 and 1.
        sViewsWithIds.put(R.id.lead_button, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LeadButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LeadButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, id 0, for the view model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.leadButtonTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 forwards taps to _internalCallbackOnClick; the first
        // pass attaches it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask in executeBindings, so this refreshes the text and
                // visibility and attaches the click listener.
                mDirtyFlags = 0x8L;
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
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel ViewModel, int fieldId) {
        // Bits: 0x1 is the whole model, 0x2 the movement method, 0x4 the title, 0x8 a full
        // refresh. A title change (0x4) updates only the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        // Bit 0x2 is in no mask of executeBindings, so a new movement method updates no view; the
        // click handler reads the field when tapped.
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel ViewModel) {
        // Moves the observer to the new model, or drops it on null, so title changes arrive as
        // field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelTitleBoolean = false;

        // 0xd is refresh, title or model change. 0x9 leaves out the title bit, so visibility is
        // recomputed only when the model object itself may have changed.
        if ((dirtyFlags & 0xdL) != 0) {
                if(viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                if((dirtyFlags & 0x9L) != 0) {

                        // read ViewModel == null
                        viewModelTitleBoolean = (viewModel) == (null);
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.leadButtonTitle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, the title is set to null.
            TextViewBindingAdapter.setText(this.leadButtonTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Setting the model to null sets bit 0x1, which makes the whole layout gone; a model
            // with a null title stays visible.
            com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.mboundView0, viewModelTitleBoolean);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        boolean viewModelJavaLangObjectNull = false;
        com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap while no model is set does nothing. Otherwise the model receives whatever movement
        // method is set at that moment, possibly null.
        if (viewModelJavaLangObjectNull) {
            viewModel.onLeadOutClick(linkMovementMethod);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}

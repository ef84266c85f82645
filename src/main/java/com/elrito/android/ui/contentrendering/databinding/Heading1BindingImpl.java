/*
 * Renders a heading's HTML text into a text view from a HeadingViewModel and an optional
 * LinkMovementMethod. setViewModel observes the model on slot 0, so a change to its text property
 * arrives through onFieldChange and onChangeViewModel. setLinkMovementMethod only stores its
 * value. Each path sets a bit in mDirtyFlags (1 model, 2 movement method, 4 text, 8 full refresh)
 * and requests a rebind. executeBindings clears the bits and redraws the text when any of them was
 * set.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel;
import com.elrito.android.ui.extensions.TextViewKt;

public class Heading1BindingImpl
        extends Heading1Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView1;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public Heading1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: index 0 the root ConstraintLayout, index 1 the heading text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private Heading1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed HeadingViewModel.
        super(bindingComponent, root, 1);
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((AppCompatTextView) bindings[1]);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewModel(HeadingViewModel viewModel, int fieldId) {
        // A whole-model change sets the model bit, which the 0xF mask also treats as a reason to
        // re-render the text.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == BR.text) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        // Property changes other than _all and text return false, so they schedule no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LinkMovementMethod linkMovementMethod = this.mLinkMovementMethod;
        HeadingViewModel viewModel = this.mViewModel;
        // 0xF covers all four bits, so any change, including a new movement method alone,
        // re-renders the text with both current values.
        long textFlags = dirtyFlags & 0xF;
        String text = null;
        // With a null model, text stays null and is still passed to setHtmlText below.
        if ((textFlags != 0L) && (viewModel != null)) {
            text = viewModel.getText();
        }
        if (textFlags != 0L) {
            AppCompatTextView textView = this.mboundView1;
            // Link underlining follows the content_rendering_underline_links boolean resource,
            // read on each pass.
            TextViewKt.setHtmlText(textView, text, linkMovementMethod, textView.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because it is part of the 0xF text mask.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, in setViewModel.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((HeadingViewModel) object, fieldId);
    }

    @Override
    public void setLinkMovementMethod(LinkMovementMethod linkMovementMethod) {
        // The movement method is not observed, so each replacement needs a new call to this
        // setter.
        this.mLinkMovementMethod = linkMovementMethod;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.linkMovementMethod);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.linkMovementMethod == variableId) {
            setLinkMovementMethod((LinkMovementMethod) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((HeadingViewModel) variable);
            return true;
        }
        // Returns false for ids this layout doesn't declare, so the caller can tell the variable
        // was not applied.
        return false;
    }

    @Override
    public void setViewModel(HeadingViewModel viewModel) {
        // Moves the observer from any previous model to this one before the field changes, so only
        // the current model's text changes trigger rebinds.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}

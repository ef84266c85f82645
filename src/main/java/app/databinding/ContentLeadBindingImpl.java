/*
 * Binds a content view model to a lead area that shows either a reseller section or a share
 * section, plus an included lead button layout. setLead registers the model in observed slot 1 and
 * marks it dirty. executeBindings reads getHasValidReseller to choose which section is gone, and
 * sets the click listener, share texts and gradients only on a full invalidation. A click on the
 * root ends in _internalCallbackOnClick, which reads the model current at click time. The included
 * binding follows this one for invalidation, pending state, lifecycle owner and execution.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;

import adapters.TextViewAdapter;
import app.callbacks.ClickListener;
import app.content2.ContentViewModel2;
import auth.TextGradientUtils;

public class ContentLeadBindingImpl extends ContentLeadBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include goes into slot 4 and its binding is kept in slot 5. Slots 2 and 3 are the
        // two share text views, giving 6 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(4, new String[]{"content_rendering_lead_button"},
            new int[]{5}, new int[]{com.elrito.cnet.R.layout.content_rendering_lead_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    // listeners
    public final View.OnClickListener mCallback2;

    public ContentLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes shareTextView and slot 3 shareCounterTextView, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (LeadButtonBinding2) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.shareTextView.setTag(null);
        this.shareCounterTextView.setTag(null);
        setContainedBinding(this.leadButton);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that applies the share texts, gradients and click listener.
                // It also falls in 0xe, so the reseller visibility is computed as well.
                mDirtyFlags = 0x8L;
        }
        leadButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leadButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setLead((ContentViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLead(@Nullable ContentViewModel2 lead) {
        // Moves observation slot 1 to the new model so its later changes reach onChangeLead.
        updateRegistration(1, lead);
        this.mLead = lead;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.leadButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeadButtonBinding((LeadButtonBinding2) object, fieldId);
            case 1 :
                return onChangeLead((ContentViewModel2) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLeadButtonBinding(LeadButtonBinding2 LeadButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2 and id 43 sets 0x4. Both fall in 0xe, so either rereads the reseller
     * flag, while neither repeats the 0x8 setup.
     */
    public final boolean onChangeLead(ContentViewModel2 Lead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // With a null model the flag stays false, so mboundView1 stays visible and mboundView4 is
        // gone.
        ContentViewModel2 viewModel = mLead;
        boolean viewModelHasValidReseller = false;
        boolean viewModelNoValidReseller = false;

        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHasValidReseller()
                    viewModelHasValidReseller = viewModel.getHasValidReseller();
                }
                viewModelNoValidReseller = !viewModelHasValidReseller;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
            TextViewAdapter.setTextIfChanged(this.shareTextView, this.shareTextView.getResources().getString(R.string.icon_share));
            TextGradientUtils.applyGradientColors(this.shareTextView, this.shareTextView.getResources().getIntArray(R.array.solidDarkGradient));
            TextViewAdapter.setTextIfChanged(this.shareCounterTextView, this.shareCounterTextView.getResources().getString(R.string.string_share));
            TextGradientUtils.applyGradientColors(this.shareCounterTextView, this.shareCounterTextView.getResources().getIntArray(R.array.solidDarkGradient));
        }
        // The two sections get opposite flags: with a valid reseller mboundView1 is marked gone
        // and mboundView4 is not, and the reverse otherwise.
        if ((dirtyFlags & 0xeL) != 0) {
                ViewKt.setIsGone(this.mboundView1, viewModelHasValidReseller);
                ViewKt.setIsGone(this.mboundView4, viewModelNoValidReseller);
        }
        // Executes the lead button's binding after this layout's values are in place.
        executeBindingsOn(leadButton);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored, and the model is read at click time rather than bind time, so a
        // null lead makes the click do nothing.
        ContentViewModel2 lead = mLead;

        if (lead != null) {
            // A valid reseller leads out; otherwise the click shares using the root view's
            // context.
            if (lead.getHasValidReseller()) {
                lead.leadOut();
            } else {
                lead.share(getRoot().getContext());
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

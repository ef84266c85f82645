/*
 * Concrete pull-quote binding: it renders the view model's quote as HTML into the quote view and
 * the author as plain text into a separate text view. Each input owns one bit in mDirtyFlags: 0x1
 * for a replaced model or whole-model change, 0x2 for the link movement method, 0x4 and 0x8 for
 * two model properties, and 0x10 for full invalidation. executeBindings reads the author only
 * under mask 0x19 and the quote only under mask 0x17, so each change refreshes only the view that
 * depends on it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrito.cnet.R;

public class PullQuoteBindingImpl2 extends PullQuoteBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the double-quote view needs an id entry; the root, quote text and author view fill
        // slots 0, 1 and 2.
        sViewsWithIds.put(R.id.double_quote, 3);
    }
    // bit flags of the bindings that must be re-evaluated
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public PullQuoteBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PullQuoteBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model, which setViewModel registers at index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.quoteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, so a full invalidation refreshes both the author and
                // the quote.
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

    // variable ids are the module's generated binding ids
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (56 == variableId) {
            setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
        }
        else if (127 == variableId) {
            setViewModel((com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
        this.mLinkMovementMethod = LinkMovementMethod;
        synchronized(this) {
            // 0x2 is only in mask 0x17, so a new link handler re-renders the quote but leaves the
            // author text untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel ViewModel) {
        // Moves the property listener to the new model, so its notifications reach
        // onChangeViewModel.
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
                return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 maps to 0x1, like a model replacement. fieldId 82 maps to 0x4, which feeds the
     * quote, and fieldId 1 maps to 0x8, which feeds the author. Other ids return false.
     */
    public final boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
        com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel viewModel = mViewModel;
        java.lang.String viewModelText = null;
        java.lang.String viewModelAuthor = null;

        // 0x1f covers every bit, and the nested masks choose which getters run. For example, if
        // only fieldId 82 fired, dirty is 0x4: 0x4 & 0x19 is 0 and 0x4 & 0x17 is 0x4, so only
        // getQuote runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null model, both values stay null and are applied as null.
                if (viewModel != null) {
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // read viewModel.quote
                    viewModelText = viewModel.getQuote();
                }
            }
        }
            // The author is applied under the same mask it was read under, so the null default
            // never overwrites a current author.
            if ((dirtyFlags & 0x19L) != 0) {
            adapters.TextViewAdapter.setTextIfChanged(this.mboundView2, viewModelAuthor);
        }
        if ((dirtyFlags & 0x17L) != 0) {
                // Passes the quote string, the current link handler, the underline setting from
                // resources, and null as the last argument.
                com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.quoteText,
            viewModelText,
            linkMovementMethod,
            this.quoteText.getResources().getBoolean(R.bool.content_rendering_underline_links),
            null);
        }
    }

}

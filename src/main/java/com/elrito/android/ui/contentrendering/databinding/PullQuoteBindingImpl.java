/*
 * Renders a PullQuoteViewModel's quote and author into the pull-quote layout. The two setters and
 * the view model's property notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the bits and refreshes the author text, the quote
 * text, or both. The quote is rendered as HTML with the current link movement method and the
 * content_rendering_underline_links boolean resource, so replacing the movement method re-renders
 * the quote but not the author.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;

public class PullQuoteBindingImpl extends PullQuoteBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Author text view, mapped at index 2; it has no public field.
   */
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  /**
   * Bits: 0x1 view model replaced or changed wholesale, 0x2 link movement method, 0x4 quote, 0x8
   * author, 0x10 full rebind. Starting at -1L marks everything dirty until the constructor's
   * invalidateAll sets 0x10.
   */
  private long mDirtyFlags = -1L;
  public PullQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three views: root layout at 0, quote text at 1, author text at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PullQuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.linkMovementMethod == variableId) {
        setLinkMovementMethod((android.text.method.LinkMovementMethod) variable);
      }
      else if (BR.viewModel == variableId) {
        setViewModel((com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setLinkMovementMethod(android.text.method.LinkMovementMethod LinkMovementMethod) {
    // Unlike the view model, the movement method is not registered for observation, so only this
    // setter marks it dirty.
    this.mLinkMovementMethod = LinkMovementMethod;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
    super.requestRebind();
  }
  @Override
  public void setViewModel(com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel ViewModel) {
    // Registers the new view model as observed object 0, so its quote and author notifications
    // reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
  private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == BR.quote) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.author) {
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
    java.lang.String viewModelGetAuthor = null;
    // Read on every pass regardless of flags, since the quote binding needs it whenever it runs.
    android.text.method.LinkMovementMethod linkMovementMethod = mLinkMovementMethod;
    java.lang.String viewModelGetQuote = null;
    com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel viewModel = mViewModel;

    // Mask 0x19 (0x10, 0x8, 0x1) gates the author and 0x17 (0x10, 0x4, 0x2, 0x1) gates the quote.
    // Example: setting only the movement method gives flags 0x2; 0x2 & 0x17 is nonzero and 0x2 &
    // 0x19 is zero, so setHtmlText runs again and the author view is untouched.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read viewModel.getAuthor()
                viewModelGetAuthor = viewModel.getAuthor();
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            if (viewModel != null) {
                // read viewModel.getQuote()
                viewModelGetQuote = viewModel.getQuote();
            }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        adapters.TextViewAdapter.setTextIfChanged(this.mboundView2, viewModelGetAuthor);
    }
    if ((dirtyFlags & 0x17L) != 0) {

        // The underline flag is read from resources on each quote update rather than cached.
        com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.quoteText, viewModelGetQuote, linkMovementMethod, this.quoteText.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
  }
}

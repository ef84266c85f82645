/*
 * Implements the video binding with a dirty bitmask, so a pass redoes only the work whose inputs
 * changed. setViewModel and the observed model's property callbacks set bits. executeBindings
 * swaps the mask to zero under the object's lock, reads the link handler and url from the model,
 * and applies them through WebView.setLinkHandler and OEmbed.vimeoVideo on the content web view.
 * Here 0x1 means model replaced, 0x2 link handler, 0x4 url, 0x8 full refresh.
 */
package com.elrito.android.ui.contentrendering.mobileapi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.mobileapi.BR;
import com.elrito.android.ui.contentrendering.mobileapi.R;

public class VimeoVideoBindingImpl extends VimeoVideoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The indicator is the only view looked up by id, as index 2. The root and web view are
    // reached through binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_indicator, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VimeoVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills a three-slot array from the inflated tree: 0 the root layout, 1 the web view, 2 the
    // indicator.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private VimeoVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.elrito.android.ui.widget.ContentWebView) bindings[1]
        , (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
        );
    // Mapping tags on these views are dropped after the array is filled.
    this.contentRenderingWebView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures the first pass applies both values, even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Leaves just the full-refresh bit, which is part of both masks 0xb and 0xd.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work for any set bit, including the refresh bit from construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) variable);
    }
    else {
      // Any other variable id is ignored and reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel) {
    // Re-registers the property listener on the new model as local field 0, so its later changes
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
            return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel ViewModel, int fieldId) {
    // A true result tells the base class to schedule a rebind. Unrelated properties return false
    // and cause none.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.linkHandler) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.url) {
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
      // Because the mask is read and zeroed atomically, bits set by changes during this pass
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;
    java.lang.String viewModelUrl = null;
    com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {



            // Here 0xd is url, model and full refresh together. A url change sets 0x4: 0x4 & 0xd
            // is 4 while 0x4 & 0xb is 0, so only the embed call below reruns.
            if (((dirtyFlags & 0xdL) != 0)) {

                    // A missing model leaves the value null, and null is still handed to the
                    // adapter.
                    if (viewModel != null) {
                        // read viewModel.url
                        viewModelUrl = viewModel.getUrl();
                    }
            }
            // 0xb covers the link-handler bit 0x2 with model and refresh, so a handler change
            // skips reloading the embed.
            if (((dirtyFlags & 0xbL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.linkHandler
                        viewModelLinkHandler = viewModel.getLinkHandler();
                    }
            }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        OEmbed.vimeoVideo(this.contentRenderingWebView, viewModelUrl);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.linkHandler
      flag 2 (0x4L): viewModel.url
      flag 3 (0x8L): null
    flag mapping end*/
}

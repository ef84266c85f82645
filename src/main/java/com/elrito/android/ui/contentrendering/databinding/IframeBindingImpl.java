/*
 * Loads a WebViewViewModel's url and height into the content web view and applies its link
 * handler, through the static WebView helpers loadWebView and setLinkHandler. The model itself and
 * each observed property (url, height, linkHandler) own a bit in mDirtyFlags. Setters and
 * onFieldChange set these bits under the object lock before requesting a rebind. executeBindings
 * takes and clears the bits in one locked step, then reruns only the helpers whose inputs changed,
 * so a link-handler change alone does not reload the page. The loading indicator is mapped but
 * never bound here.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class IframeBindingImpl extends IframeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The loading indicator has no binding expression, so it is located by its id and placed in
    // slot 2. The root (slot 0) and web view (slot 1) come from their binding tags, which the
    // constructor then clears.
    sViewsWithIds.put(R.id.loading_indicator, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public IframeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IframeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (com.elrito.android.ui.widget.ContentWebView) bindings[1], (com.elrito.android.ui.view.LoadingIndicator) bindings[2]
        );
    this.contentRenderingWebView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-invalidation bit. Both masks tested in executeBindings include it, so
      // both helpers run on the first pass.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewViewModel ViewModel) {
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
        return onChangeViewModel((WebViewViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(WebViewViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.url) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.height) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.linkHandler) {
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
    java.lang.String viewModelUrl = null;
    java.lang.Integer viewModelHeight = null;
    WebViewInteractionsViewHolder.Handler viewModelLinkHandler = null;
    com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel viewModel = mViewModel;
    int viewModelHeightUnboxed = 0;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x17 combines the model, url, height and full-invalidation bits. For example, a url change
      // (0x2) passes this test but fails the 0x19 test below, so only loadWebView runs.
      if ((dirtyFlags & 0x17L) != 0) {

        // With a null model both reads are skipped. safeUnbox below then turns the missing height
        // into 0, so loadWebView still receives an int.
        if (viewModel != null) {
          // read viewModel.getUrl()
          viewModelUrl = viewModel.getUrl();
          // read viewModel.getHeight()
          viewModelHeight = viewModel.getHeight();
        }


        // read ViewDataBinding.safeUnbox(viewModel.getHeight())
        viewModelHeightUnboxed = ViewDataBinding.safeUnbox(viewModelHeight);
      }
      // 0x19 combines the model, linkHandler and full-invalidation bits. A null model leaves the
      // handler null, and null is still passed to setLinkHandler.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.getLinkHandler()
          viewModelLinkHandler = viewModel.getLinkHandler();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // When both groups are dirty, the link handler is applied before the page is loaded.
      com.elrito.android.ui.databinding.WebView.setLinkHandler(this.contentRenderingWebView, viewModelLinkHandler);
    }
    if ((dirtyFlags & 0x17L) != 0) {

      com.elrito.android.ui.databinding.WebView.loadWebView(this.contentRenderingWebView, viewModelUrl, null, viewModelHeightUnboxed);
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.url
      flag 2 (0x4L): viewModel.height
      flag 3 (0x8L): viewModel.linkHandler
      flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Binds a review shortcode view model to a layout made of an image in an included binding, a
 * caption, a credit line and a title, and sends root clicks to a content interaction handler. Each
 * view model property has its own dirty bit, set in onFieldChange from that property's field id,
 * so one property change rereads and updates only the views that use it. A new view model (0x2) or
 * invalidateAll (0x200) sets bits that every mask includes, so all properties are refreshed.
 * executeBindings snapshots and clears the bits, updates the views, then runs the included
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;

public class ContentRenderingShortcodeBinding extends ReviewShortcodeBinding2 implements app.callbacks.ClickListener.ClickCallback {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The root in slot 0 contains the included image layout, whose binding goes in slot 4 of the
    // five mapped slots.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"content_rendering_template_image"},
            new int[] {4},
            new int[] {R.layout.content_rendering_template_image});
    sViewsWithIds = null;
  }
  /**
   * Bits: 0x1 image binding, 0x2 view model, 0x4 handler, 0x8 image height, 0x10 image URL, 0x20
   * image width, 0x40 credit, 0x80 title, 0x100 caption and 0x200 full rebind.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView creditView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleView;
  // listeners
  public final android.view.View.OnClickListener clickListener;

  public ContentRenderingShortcodeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ContentRenderingShortcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observable ids: 0 for the image binding and 1 for the view model, as dispatched in
    // onFieldChange.
    super(bindingComponent, root, 2
    , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    , (app.databinding.ImageLoadingBinding) bindings[4]
    );
    this.title.setTag(null);
    setContainedBinding(this.interactionBar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.creditView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.creditView.setTag(null);
    this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new app.callbacks.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x200 is part of every mask tested in executeBindings, so this one bit refreshes all
        // views and the click listener.
        mDirtyFlags = 0x200L;
    }
    interactionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (interactionBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (19 == variableId) {
      setContentInteractionHandler((com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler) variable);
    }
    else if (127 == variableId) {
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setContentInteractionHandler(@Nullable com.elrito.android.ui.contentrendering.ContentInteractionViewHolder.Handler Handler) {
    this.handler = Handler;
    synchronized(this) {
        // No mask in executeBindings tests 0x4. The handler is read only when a click arrives, so
        // replacing it changes no view.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel ViewModel) {
    // Moves change tracking to the new view model under local id 1, so its property notifications
    // reach onChangeViewModel.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    interactionBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeImage((app.databinding.ImageLoadingBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeImage(app.databinding.ImageLoadingBinding Image, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel ViewModel, int fieldId) {
    // Field id 0 reports that the whole object changed and sets 0x2, which every property mask
    // includes. Each listed id sets only its own property's bit, and unlisted ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // imageHeight
    else if (fieldId == 50) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // imageUrl
    else if (fieldId == 51) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // imageWidth
    else if (fieldId == 52) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // imageCredit
    else if (fieldId == 49) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // title
    else if (fieldId == 117) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // imageCaption
    else if (fieldId == 48) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for the
    // next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReviewShortcodeViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitle = null;
    int viewModelImageWidth = 0;
    boolean viewModelCaptionIsNull = false;
    java.lang.String viewModelImageCredit = null;
    int viewModelImageHeight = 0;
    java.lang.String viewModelImageUrl = null;
    java.lang.String viewModelCaption = null;
    boolean viewModelImageCreditIsNull = false;

    // Each mask is the property's own bit plus 0x2 and 0x200. For example, an image URL
    // notification (field 51) sets 0x10, so only the 0x212 checks pass and only the URL is reread
    // and set.
    if ((dirtyFlags & 0x282L) != 0) {

        if (viewModel != null) {
            // read viewModel.getTitle()
            viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x222L) != 0) {

        if (viewModel != null) {
            // read viewModel.getImageWidth()
            viewModelImageWidth = viewModel.getImageWidth();
        }
    }
    if ((dirtyFlags & 0x242L) != 0) {

        if (viewModel != null) {
            // read viewModel.getImageCredit()
            viewModelImageCredit = viewModel.getImageCredit();
        }

            // read viewModel.getImageCredit() == null
            viewModelImageCreditIsNull = viewModelImageCredit == null;
    }
    if ((dirtyFlags & 0x302L) != 0) {

        if (viewModel != null) {
            // read viewModel.getImageCaption()
            viewModelCaption = viewModel.getImageCaption();
        }

            // read viewModel.getImageCaption() == null
            viewModelCaptionIsNull = viewModelCaption == null;
    }
    if ((dirtyFlags & 0x20aL) != 0) {

        if (viewModel != null) {
            // read viewModel.getImageHeight()
            viewModelImageHeight = viewModel.getImageHeight();
        }
    }
    if ((dirtyFlags & 0x212L) != 0) {

        if (viewModel != null) {
            // read viewModel.getImageUrl()
            viewModelImageUrl = viewModel.getImageUrl();
        }
    }

    if ((dirtyFlags & 0x302L) != 0) {
        // The view named title shows the image caption and is hidden when it is null. titleView
        // below shows the view model's title and is never hidden.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCaption);
        ViewKt.setIsGone(this.title, viewModelCaptionIsNull);
    }
    if ((dirtyFlags & 0x20aL) != 0) {
        // Image size and URL go to the included binding as variables and are applied in its own
        // pass, which executeBindingsOn runs at the end.
        this.interactionBar.setImageHeight(viewModelImageHeight);
    }
    if ((dirtyFlags & 0x212L) != 0) {
        this.interactionBar.setImageUrl(viewModelImageUrl);
    }
    if ((dirtyFlags & 0x222L) != 0) {
        this.interactionBar.setImageWidth(viewModelImageWidth);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x242L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditView, viewModelImageCredit);
        ViewKt.setIsGone(this.creditView, viewModelImageCreditIsNull);
    }
    if ((dirtyFlags & 0x282L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
    }
    ViewDataBinding.executeBindingsOn(this.interactionBar);
  }
  /**
   * Runs for the root's click listener. Only the handler is null-checked, so a click before any
   * view model is set calls the handler with null.
   */
  @Override
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // handler
    ContentInteractionViewHolder.Handler handler = this.handler;
    // viewModel
    ReviewShortcodeViewModel viewModel = this.viewModel;
    // handler != null
    boolean handlerJavaLangObjectNull = false;

    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
        handler.onClick(viewModel);
    }
  }
}

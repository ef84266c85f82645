/*
 * Binds a listicle entry's view model to its views: a title line with an optional superlative, an
 * HTML description, an image shown through an included image layout with a credit line, and an
 * optional included lead button. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, refreshes only the views
 * whose bits are set, then runs the two child bindings. The view model is registered under local
 * id 2 and its lead button model under id 1, so their change notifications come back through
 * onFieldChange. Clicking the subtitle view passes the current link movement method to the view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.LeadButtonViewModel;
import com.elrito.cnet.contentrendering.viewmodel.CnetListicleViewModel;

public class ContentRenderingListicleBinding extends ListicleItemBinding implements app.callbacks.ClickListener.ClickCallback {
  /**
   * The containers at index 1 and index 5 hold included layouts. The image layout's binding goes
   * in slot 6 and the lead button's in slot 7, which is why mapBindings is asked for 8 slots.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"content_rendering_template_image"},
            new int[] {6},
            new int[] {R.layout.content_rendering_template_image});
    sIncludes.setIncludes(5, 
            new String[] {"content_rendering_lead_button"},
            new int[] {7},
            new int[] {R.layout.content_rendering_lead_button});
    sViewsWithIds = null;
  }
  /**
   * Bits: 0x1 is set by onChangeImage, 0x2 lead button model, 0x4 view model, 0x8 link movement
   * method and 0x10 full rebind. Bits 0x20 to 0x100 are set only on the local copy during
   * executeBindings. Starting at -1 marks everything dirty until the constructor's invalidateAll
   * narrows it to 0x10.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView creditView;
  @NonNull
  public final app.databinding.LeadButtonBinding2 leadButtonBinding;
  // listeners
  public final android.view.View.OnClickListener clickListener;

  public ContentRenderingListicleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Slots follow the layout: 0 root, 1 content container, 2 credit, 3 subtitle, 4 title, 5 action
   * container, and 6 and 7 the included bindings. The 3 passed to super is the number of local
   * observable ids, matching cases 0 to 2 in onFieldChange.
   */
  public ContentRenderingListicleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
    , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
    , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
    , (app.databinding.ImageLoadingBinding) bindings[6]
    );
    // mapBindings found these views by their tags; clearing the tags afterwards leaves that slot
    // empty.
    this.title.setTag(null);
    this.subtitle.setTag(null);
    this.contentContainer.setTag(null);
    this.actionContainer.setTag(null);
    // Marks the included bindings as contained in this one, so their rebind requests go through
    // this binding rather than being scheduled on their own.
    setContainedBinding(this.interactionBar);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.creditView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.creditView.setTag(null);
    this.leadButtonBinding = (app.databinding.LeadButtonBinding2) bindings[7];
    setContainedBinding(this.leadButtonBinding);
    setRootTag(root);
    // listeners
    clickListener = new app.callbacks.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    LinkHandlingExtension.LinkMovementMethod linkMovementMethod = this.linkMovementMethod;
    CnetListicleViewModel viewModel = this.viewModel;
    if (viewModel != null) {
        viewModel.onHyperlinkClick(linkMovementMethod);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bits are replaced rather than ORed. 0x10 is in every mask executeBindings tests, so
        // all views are refreshed and the click listener is attached again.
        mDirtyFlags = 0x10L;
    }
    interactionBar.invalidateAll();
    leadButtonBinding.invalidateAll();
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
    if (leadButtonBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves state untouched and returns false.
    if (56 == variableId) {
      setLinkMovementMethod((com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod) variable);
    }
    else if (127 == variableId) {
      setViewModel((CnetListicleViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
    this.linkMovementMethod = LinkMovementMethod;
    synchronized(this) {
        // Only the description and the lead button's link handling test bit 0x8, through masks
        // 0x1c and 0x18. A new method therefore rebinds those and leaves the title and image
        // alone.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  public void setViewModel(@Nullable CnetListicleViewModel ViewModel) {
    // Moves change tracking from the previous view model to this one under local id 2; passing
    // null only drops the old registration.
    updateRegistration(2, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    interactionBar.setLifecycleOwner(lifecycleOwner);
    leadButtonBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeImage((app.databinding.ImageLoadingBinding) object, fieldId);
      case 1 :
        return onChangeLeadButtonViewModel((LeadButtonViewModel) object, fieldId);
      case 2 :
        return onChangeViewModel((CnetListicleViewModel) object, fieldId);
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
  public final boolean onChangeLeadButtonViewModel(LeadButtonViewModel LeadButtonViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModel(CnetListicleViewModel ViewModel, int fieldId) {
    // Field id 0 means the whole view model reported a change, so everything it feeds is
    // refreshed. Field ids not listed return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // leadButtonViewModel changed
    else if (fieldId == 54) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are copied and cleared under the lock. A change that arrives while views are being set
    // then lands in mDirtyFlags for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LinkHandlingExtension.LinkMovementMethod linkMovementMethod = this.linkMovementMethod;
    CnetListicleViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitle = null;
    java.lang.String viewModelImageCredit = null;
    boolean viewModelSuperlativeIsNotNull = false;
    java.lang.String viewModelSuperlative = null;
    int viewModelImageWidth = 0;
    int viewModelImageHeight = 0;
    java.lang.String viewModelDescription = null;
    boolean viewModelImageUrlIsNull = false;
    boolean viewModelImageCreditIsNull = false;
    boolean viewModelTitleIsNull = false;
    boolean viewModelDescriptionIsNull = false;
    java.lang.String viewModelImageUrl = null;
    float descriptionBottomMargin = 0;
    LeadButtonViewModel viewModelLeadButtonViewModel = null;
    java.lang.String superlativeTitle = null;
    java.lang.String titleText = null;

    // 0x1e covers bits 0x2 to 0x10; with none of them set, nothing is read from the view model.
    if ((dirtyFlags & 0x1eL) != 0) {
      if ((dirtyFlags & 0x14L) != 0) {
          if (viewModel != null) {
              viewModelImageWidth = viewModel.getImageWidth();
              viewModelImageHeight = viewModel.getImageHeight();
              viewModelImageUrl = viewModel.getImageUrl();
              viewModelTitle = viewModel.getTitle();
              viewModelImageCredit = viewModel.getImageCredit();
              viewModelSuperlative = viewModel.getSuperlative();
          }

          viewModelImageUrlIsNull = viewModelImageUrl == null;
          viewModelTitleIsNull = viewModelTitle == null;
          viewModelImageCreditIsNull = viewModelImageCredit == null;
          viewModelSuperlativeIsNotNull = viewModelSuperlative != null;
          // A non-null superlative sets 0x100, so the formatted title is built below; otherwise
          // 0x80 is set and the plain title is used.
          if (viewModelSuperlativeIsNotNull) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModel != null) {
              viewModelDescription = viewModel.getDescription();
          }
          // This null flag is used only in the 0x14 block below. A lone link method change (0x8)
          // leaves it false and it goes unused.
          viewModelDescriptionIsNull = (dirtyFlags & 0x14L) != 0 && viewModelDescription == null;
      }
      if ((dirtyFlags & 0x16L) != 0) {
          if (viewModel != null) {
              viewModelLeadButtonViewModel = viewModel.getLeadButtonViewModel();
          }
          // Registers again under local id 1 each time the lead button model is reread, so
          // notifications follow the current model and arrive as bit 0x2.
          updateRegistration(1, viewModelLeadButtonViewModel);
          boolean viewModelLeadButtonViewModelIsNull = viewModelLeadButtonViewModel == null;
          if (viewModelLeadButtonViewModelIsNull) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
          // without a lead button the description gets extra space below it
          descriptionBottomMargin = viewModelLeadButtonViewModelIsNull
                  ? this.actionContainer.getResources().getDimension(R.dimen.content_rendering_cnet_listicle_description_bottom_margin)
                  : 0.0F;
      }
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // Fills the superlative string resource with the superlative first and the title second.
        superlativeTitle = this.subtitle.getResources().getString(R.string.cnet_listicle_superlative, viewModelSuperlative, viewModelTitle);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // Example: a null superlative with a non-null title shows the plain title. A null title
        // hides the subtitle view whatever the superlative is.
        titleText = viewModelSuperlativeIsNotNull ? superlativeTitle : viewModelTitle;

        // The view named title shows the description and is hidden when it is null; the view named
        // subtitle shows the title text.
        ViewKt.setIsGone(this.title, viewModelDescriptionIsNull);
        ViewKt.setIsGone(this.subtitle, viewModelTitleIsNull);
        TextViewKt.setHtmlText(this.subtitle, titleText, null, this.subtitle.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
        ViewKt.setIsGone(this.contentContainer, viewModelImageUrlIsNull);
        this.interactionBar.setImageHeight(viewModelImageHeight);
        this.interactionBar.setImageUrl(viewModelImageUrl);
        this.interactionBar.setImageWidth(viewModelImageWidth);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditView, viewModelImageCredit);
        ViewKt.setIsGone(this.creditView, viewModelImageCreditIsNull);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Runs when either the description or the link movement method changes, since both go into
        // the description's HTML rendering.
        TextViewKt.setHtmlText(this.title, viewModelDescription, linkMovementMethod, this.title.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        this.subtitle.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // Example: with no lead button model, the action container gets the description bottom
        // margin dimension as bottom padding and the lead button binding receives null. With a
        // model present, the padding is 0.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.actionContainer, descriptionBottomMargin);
        leadButtonBinding.setViewModel(viewModelLeadButtonViewModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {
          leadButtonBinding.setLinkMovementMethod(linkMovementMethod);
    }
    // Child bindings run last, after their image values, view model and link method have been
    // pushed in above.
    ViewDataBinding.executeBindingsOn(this.interactionBar);
    ViewDataBinding.executeBindingsOn(leadButtonBinding);
  }
}

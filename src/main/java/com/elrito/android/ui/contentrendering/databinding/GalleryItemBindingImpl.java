/*
 * Renders a GalleryItemViewModel into a gallery item made of a title, sequence text, an HTML
 * caption, an included image binding and an included lead-button binding. Setter calls and
 * observed changes set bits in mDirtyFlags. executeBindings takes and clears those bits, calls
 * only the getters whose masks match, updates the views, and pushes the nested lead-button view
 * model and the link method into the lead-button include. The nested view model is observed in its
 * own slot and re-pointed each time it is re-read, and both includes flush their pending work at
 * the end of each pass.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;
import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.android.ui.extensions.android.view.ViewKt;

import adapters.TextViewAdapter;

public class GalleryItemBindingImpl extends GalleryItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: the root at 0 includes template_image at slot 5, and the view at slot 1
    // includes lead_button at slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"template_image"},
            new int[] {5},
            new int[] {R.layout.template_image});
    sIncludes.setIncludes(1, 
            new String[] {"lead_button"},
            new int[] {6},
            new int[] {R.layout.lead_button});
    // No views are found by id alone; every mapped view has binding expressions or is an include.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * The caption text view at slot 4; it has no public field and is bound only inside this class.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;

  public GalleryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observed slots: 0 image include, 1 lead-button include, 2 nested lead-button view
    // model, 3 view model. The public fields take slot 1 caption container, 5 image, 6 lead
    // button, 2 sequence and 3 title.
    super(bindingComponent, root, 4
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
      , (com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) bindings[5]
      , (com.elrito.android.ui.contentrendering.databinding.LeadButtonBinding) bindings[6]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      );
    this.captionContainer.setTag(null);
    setContainedBinding(this.imageContainer);
    setContainedBinding(this.leadButton);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.sequence.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x800 sits in every update mask, so this one bit refreshes every view on the next pass;
        // both includes are invalidated separately.
        mDirtyFlags = 0x800L;
    }
    imageContainer.invalidateAll();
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
    if (imageContainer.hasPendingBindings()) {
        return true;
    }
    if (leadButton.hasPendingBindings()) {
        return true;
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
      setViewModel((com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel) variable);
    }
    else {
      // Unknown variable ids return false; this layout has no handler variable.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLinkMovementMethod(@Nullable com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod) {
    this.mLinkMovementMethod = LinkMovementMethod;
    synchronized(this) {
        // Example: with only 0x10 set, the bit matches 0xa18, 0xc18 and 0x810, so the title and
        // caption HTML are re-rendered and the lead button gets the new method, while no null
        // check or visibility call runs again.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.linkMovementMethod);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel viewModel) {
    // Observation slot 3 moves to the new model; its nested lead-button model is re-registered in
    // slot 2 during the next executeBindings.
    updateRegistration(3, viewModel);
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.imageContainer.setLifecycleOwner(lifecycleOwner);
    this.leadButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeImageContainer((com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding) object, fieldId);
      case 1 :
        return onChangeLeadButton((com.elrito.android.ui.contentrendering.databinding.LeadButtonBinding) object, fieldId);
      case 2 :
        return onChangeViewModelLeadButtonViewModel((com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel) object, fieldId);
      case 3 :
        return onChangeViewModel((com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeImageContainer(com.elrito.android.ui.contentrendering.databinding.TemplateImageBinding ImageContainer, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLeadButton(com.elrito.android.ui.contentrendering.databinding.LeadButtonBinding LeadButton, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Fires when the nested lead-button model itself reports a change; the same bit 0x4 is set when
   * the outer model reports a new leadButtonViewModel.
   */
  private boolean onChangeViewModelLeadButtonViewModel(com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel ViewModelLeadButtonViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Each named property sets only its own bit. For example, a title change (0x200) re-reads the
   * title through 0xa18 and reruns its null check through 0xa08, leaving image, caption and
   * sequence alone.
   */
  private boolean onChangeViewModel(com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.imageHeight) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == BR.imageUrl) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == BR.imageWidth) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == BR.sequenceText) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == BR.title) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == BR.caption) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == BR.leadButtonViewModel) {
      // A replaced nested model needs slot 2 re-pointed, which happens under mask 0x80c in
      // executeBindings.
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
    // Bit map: 0x1 image include, 0x2 lead-button include, 0x4 nested lead-button model, 0x8
    // viewModel, 0x10 link method, 0x20 height, 0x40 url, 0x80 width, 0x100 sequence, 0x200 title,
    // 0x400 caption, 0x800 full invalidation. Snapshot and clear under the lock, so changes that
    // arrive during this pass are kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel.imageUrl
    java.lang.String ViewModelImageUrl = null;
    // LinkMovementMethod
    com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension.LinkMovementMethod LinkMovementMethod = mLinkMovementMethod;
    // viewModel.sequenceText
    java.lang.String ViewModelSequenceText = null;
    // viewModel.imageWidth
    int ViewModelImageWidth = 0;
    // viewModel.caption
    java.lang.String ViewModelCaption = null;
    // viewModel
    com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel ViewModel = mViewModel;
    // viewModel.title
    java.lang.String ViewModelTitle = null;
    // viewModel.imageHeight
    int ViewModelImageHeight = 0;
    // viewModel.sequenceText == null
    boolean ViewModelSequenceTextJavaLangObjectNull = false;
    // viewModel.caption == null
    boolean ViewModelCaptionJavaLangObjectNull = false;
    // viewModel.leadButtonViewModel
    com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel ViewModelLeadButtonViewModel = null;
    // viewModel.title == null
    boolean ViewModelTitleJavaLangObjectNull_1 = false;

    // 0xffc leaves out only the two include bits, 0x1 and 0x2, because the includes do their own
    // work through executeBindingsOn.
    if ((dirtyFlags & 0xffcL) != 0) {

        if ((dirtyFlags & 0x848L) != 0) {
            // With a null view model every value keeps its default: null strings, zero sizes and a
            // null lead-button model.
            if (ViewModel != null) {
                // read viewModel.imageUrl
                ViewModelImageUrl = ViewModel.getImageUrl();
            }
        }
        if ((dirtyFlags & 0xa18L) != 0) {
            if (ViewModel != null) {
                // read viewModel.title
                ViewModelTitle = ViewModel.getTitle();
            }

            // The null check leaves out 0x10, because the link method changes how the title is
            // rendered, not whether it exists.
            if ((dirtyFlags & 0xa08L) != 0) {
                // read viewModel.title == null
                ViewModelTitleJavaLangObjectNull_1 = (ViewModelTitle) == (null);
            }
        }
        if ((dirtyFlags & 0x888L) != 0) {
            if (ViewModel != null) {
                // read viewModel.imageWidth
                ViewModelImageWidth = ViewModel.getImageWidth();
            }
        }
        if ((dirtyFlags & 0x80cL) != 0) {
            if (ViewModel != null) {
                // read viewModel.leadButtonViewModel
                ViewModelLeadButtonViewModel = ViewModel.getLeadButtonViewModel();
            }
            // Runs whether or not the nested model is null, so that later changes of the current
            // one arrive in onFieldChange as case 2.
            updateRegistration(2, ViewModelLeadButtonViewModel);
        }
        if ((dirtyFlags & 0xc18L) != 0) {
            if (ViewModel != null) {
                // read viewModel.caption
                ViewModelCaption = ViewModel.getCaption();
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                // read viewModel.caption == null
                ViewModelCaptionJavaLangObjectNull = (ViewModelCaption) == (null);
            }
        }
        if ((dirtyFlags & 0x828L) != 0) {
            if (ViewModel != null) {
                // read viewModel.imageHeight
                ViewModelImageHeight = ViewModel.getImageHeight();
            }
        }
        // Text and visibility share mask 0x908 and no link method is involved, so the null check
        // needs no inner mask here, unlike title and caption.
        if ((dirtyFlags & 0x908L) != 0) {
            if (ViewModel != null) {
                // read viewModel.sequenceText
                ViewModelSequenceText = ViewModel.getSequenceText();
            }

            // read viewModel.sequenceText == null
            ViewModelSequenceTextJavaLangObjectNull = (ViewModelSequenceText) == (null);
        }
    }
    if ((dirtyFlags & 0x828L) != 0) {

        this.imageContainer.setImageHeight(ViewModelImageHeight);
    }
    if ((dirtyFlags & 0x848L) != 0) {

        this.imageContainer.setImageUrl(ViewModelImageUrl);
    }
    if ((dirtyFlags & 0x888L) != 0) {

        this.imageContainer.setImageWidth(ViewModelImageWidth);
    }
    if ((dirtyFlags & 0x810L) != 0) {

        // The lead button renders links with the same method as the title and caption.
        this.leadButton.setLinkMovementMethod(LinkMovementMethod);
    }
    if ((dirtyFlags & 0x80cL) != 0) {

        this.leadButton.setViewModel(ViewModelLeadButtonViewModel);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        // A null caption passes true to setIsGone; the HTML text below is still set, with null.
        com.elrito.android.ui.extensions.android.view.ViewKt.setIsGone(this.mboundView4, ViewModelCaptionJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xc18L) != 0) {

        com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.mboundView4, ViewModelCaption, LinkMovementMethod, this.mboundView4.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
    if ((dirtyFlags & 0x908L) != 0) {

        // The sequence is set as plain text, and its visibility then follows the same null check.
        adapters.TextViewAdapter.setTextIfChanged(this.sequence, ViewModelSequenceText);
        ViewKt.setIsGone(this.sequence, ViewModelSequenceTextJavaLangObjectNull);
    }
    if ((dirtyFlags & 0xa08L) != 0) {

        ViewKt.setIsGone(this.title, ViewModelTitleJavaLangObjectNull_1);
    }
    if ((dirtyFlags & 0xa18L) != 0) {

        com.elrito.android.ui.extensions.TextViewKt.setHtmlText(this.title, ViewModelTitle, LinkMovementMethod, this.title.getResources().getBoolean(R.bool.content_rendering_underline_links), null);
    }
    // Both includes flush their pending updates after the setters above, so every change lands in
    // this pass.
    executeBindingsOn(imageContainer);
    executeBindingsOn(leadButton);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

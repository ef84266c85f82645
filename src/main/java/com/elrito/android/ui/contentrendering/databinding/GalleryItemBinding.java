/*
 * Declares the view references and bindable variables of the gallery_item layout, plus static
 * factories that inflate or bind it. Every factory resolves to R.layout.gallery_item and casts the
 * result to this type. setLinkMovementMethod and setViewModel are abstract; the concrete subclass
 * stores the value in the public fields below and schedules a rebind.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel;

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat captionContainer;

  @NonNull
  public final TemplateImageBinding imageContainer;

  @NonNull
  public final LeadButtonBinding leadButton;

  @NonNull
  public final AppCompatTextView sequence;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The subclass uses this to render the title and caption HTML and also hands it to the
   * lead-button binding.
   */
  @Bindable
  public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

  /**
   * Holds the source of every displayed value; the getter returns it as is, which may be null.
   */
  @Bindable
  public GalleryItemViewModel mViewModel;

  /**
   * _localFieldCount sets how many observed slots ViewDataBinding reserves; the subclass passes 4.
   */
  public GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat captionContainer, TemplateImageBinding imageContainer,
      LeadButtonBinding leadButton, AppCompatTextView sequence, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionContainer = captionContainer;
    this.imageContainer = imageContainer;
    this.leadButton = leadButton;
    this.sequence = sequence;
    this.title = title;
  }

  public abstract void setLinkMovementMethod(@Nullable
      LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

  @Nullable
  public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setViewModel(@Nullable GalleryItemViewModel viewModel);

  @Nullable
  public GalleryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates gallery_item, attaching it to root only when attachToRoot is true,
    // and returns the layout's binding; the cast depends on that binding extending this class.
    return ((GalleryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ((GalleryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.gallery_item, null, false, bindingComponent));
  }

  public static GalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that was already inflated; the cast depends on the view having come from
    // gallery_item.
    return (GalleryItemBinding)bind(bindingComponent, view, R.layout.gallery_item);
  }
}

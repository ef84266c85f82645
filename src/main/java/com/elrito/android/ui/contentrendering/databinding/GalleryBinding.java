/*
 * Exposes the caption, its container, the included image template binding and the image-count
 * text. It also holds three bindable variables: the interaction handler, a link movement method
 * and the view model. Subclasses implement the three setters, and only the view model has a getter
 * here. The inflate methods build the binding registered for R.layout.gallery through
 * DataBindingUtil.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel;

/**
 * Binding for gallery, a gallery chunk: its lead image, caption and image count. Taps go to the content interaction handler.
 */
public abstract class GalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final ConstraintLayout captionContainer;

  /**
   * This is the binding of an included layout rather than a view; its own root sits inside this
   * layout.
   */
  @NonNull
  public final TemplateImageBinding imageContainer;

  @NonNull
  public final AppCompatTextView imagesCount;

  /**
   * Bindable, so it is set by the subclass setter; this class itself offers no getter for it.
   */
  @Bindable
  public ContentInteractionViewHolder.Handler mContentInteractionHandler;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  @Bindable
  public GalleryViewModel mViewModel;

  /**
   * The views and the included binding come from the inflated layout; _localFieldCount tells the
   * base class how many observed slots to keep.
   */
  public GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView caption,
      ConstraintLayout captionContainer, TemplateImageBinding imageContainer, AppCompatTextView imagesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.imageContainer = imageContainer;
    this.imagesCount = imagesCount;
  }

  public abstract void setContentInteractionHandler(@Nullable ContentInteractionViewHolder.Handler contentInteractionHandler);

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  public abstract void setViewModel(@Nullable GalleryViewModel viewModel);

  @Nullable
  public GalleryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument form takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryBinding>inflateInternal(inflater, R.layout.gallery, root, attachToRoot, component);
  }
}

/*
 * Base type for the video row binding. It exposes the caption, its container, the duration text
 * and an included TemplateImageBinding for the image. It also holds three bindable values set
 * through abstract setters. The inflate methods build it from R.layout.video. Only the view model
 * has a getter here; the handler and the movement method are reachable through their public
 * fields.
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
import com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel;

/**
 * Binding for video, a video chunk: its poster image, caption and duration. Taps go to the content interaction handler.
 */
public abstract class VideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final ConstraintLayout captionContainer;

  /**
   * Holds the binding object of the included image layout rather than a view, so the image's views
   * are reached through it.
   */
  @NonNull
  public final TemplateImageBinding imageContainer;

  @NonNull
  public final AppCompatTextView videoDuration;

  @Bindable
  public ContentInteractionViewHolder.Handler mContentInteractionHandler;

  @Bindable
  public LinkMovementMethod mLinkMovementMethod;

  @Bindable
  public VideoViewModel mViewModel;

  public VideoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView caption,
      ConstraintLayout captionContainer, TemplateImageBinding imageContainer, AppCompatTextView videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.captionContainer = captionContainer;
    this.imageContainer = imageContainer;
    this.videoDuration = videoDuration;
  }

  public abstract void setContentInteractionHandler(@Nullable ContentInteractionViewHolder.Handler contentInteractionHandler);

  public abstract void setLinkMovementMethod(@Nullable LinkMovementMethod linkMovementMethod);

  public abstract void setViewModel(@Nullable VideoViewModel viewModel);

  @Nullable
  public VideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.video, and the type argument makes the result a
    // VideoBinding.
    return ViewDataBinding.<VideoBinding>inflateInternal(inflater, R.layout.video, root, attachToRoot, component);
  }
}

/*
 * Declares the binding type for the youtube_video layout: it holds the current
 * YoutubeVideoViewModel in mViewModel, leaves setViewModel to the subclass and offers static
 * inflate and bind factories tied to R.layout.youtube_video.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;

public abstract class YoutubeVideoBinding extends ViewDataBinding {
  /**
   * Public and written by the subclass's setViewModel; getViewModel only returns it.
   */
  public YoutubeVideoViewModel mViewModel;

  public YoutubeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(YoutubeVideoViewModel viewModel);

  public YoutubeVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The shorter factories pass DataBindingUtil's default component on to the overloads that take a
   * component.
   */
  public static YoutubeVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static YoutubeVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static YoutubeVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YoutubeVideoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<YoutubeVideoBinding>inflateInternal(inflater, R.layout.youtube_video, root, attachToRoot, component);
  }

  @Deprecated
  public static YoutubeVideoBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the new view is left unattached.
    return ViewDataBinding.<YoutubeVideoBinding>inflateInternal(inflater, R.layout.youtube_video, null, false, component);
  }

  @Deprecated
  public static YoutubeVideoBinding bind(View view, Object component) {
    // Looks up the binding for this view under the youtube_video layout id and casts it to this
    // type.
    return (YoutubeVideoBinding)bind(component, view, R.layout.youtube_video);
  }
}

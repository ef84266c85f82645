/*
 * Binds the podcast layout to a PodCastViewModel. It holds the layout's name text, play/pause
 * button, progress-time text and seek bar, and keeps the current view model in a public field. The
 * static inflate and bind methods are the entry points. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the matching overload that takes
 * one, which passes the podcast layout id to ViewDataBinding. An implementing subclass supplies
 * setViewModel.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel;

public abstract class PodcastBinding extends ViewDataBinding {
  public final AppCompatTextView contentRenderingPodCastName;

  public final AppCompatImageButton contentRenderingPodCastPlayPauseButton;

  public final AppCompatTextView contentRenderingPodCastProgressTime;

  public final AppCompatSeekBar contentRenderingPodCastSeekBar;

  /**
   * Backing field for getViewModel; it stays null until an implementation's setViewModel assigns
   * it.
   */
  public PodCastViewModel mViewModel;

  /**
   * The view arguments are stored as given; _localFieldCount tells ViewDataBinding how many
   * observable objects this binding can watch.
   */
  public PodcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentRenderingPodCastName,
      AppCompatImageButton contentRenderingPodCastPlayPauseButton,
      AppCompatTextView contentRenderingPodCastProgressTime,
      AppCompatSeekBar contentRenderingPodCastSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRenderingPodCastName = contentRenderingPodCastName;
    this.contentRenderingPodCastPlayPauseButton = contentRenderingPodCastPlayPauseButton;
    this.contentRenderingPodCastProgressTime = contentRenderingPodCastProgressTime;
    this.contentRenderingPodCastSeekBar = contentRenderingPodCastSeekBar;
  }

  public abstract void setViewModel(PodCastViewModel viewModel);

  public PodCastViewModel getViewModel() {
    return mViewModel;
  }

  public static PodcastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PodcastBinding>inflateInternal(inflater, R.layout.podcast, root, attachToRoot, component);
  }

  public static PodcastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<PodcastBinding>inflateInternal(inflater, R.layout.podcast, null, false, component);
  }

  public static PodcastBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PodcastBinding bind(View view, Object component) {
    // Binds an already inflated view against the podcast layout id and narrows the result to this
    // type.
    return (PodcastBinding)bind(component, view, R.layout.podcast);
  }
}

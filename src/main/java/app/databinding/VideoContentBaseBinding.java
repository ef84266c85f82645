/*
 * Declares the state for a video content item: a caption text view, a video player view, a
 * bindable link movement method, and a VideoViewModel field that the subclass sets and observes.
 * Callers obtain the binding through inflate, which expands the video layout under root and
 * returns its binding. The three-argument form supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.videoplayer.VideoPlayerView;
import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.VideoViewModel;

public abstract class VideoContentBaseBinding extends ViewDataBinding {

  public @Nullable VideoViewModel videoViewModel;
  @Bindable
  public @Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod;

  @NonNull public final AppCompatTextView captionText;
  @NonNull public final VideoPlayerView videoPlayerView;

  public VideoContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView captionText, VideoPlayerView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * Only this setter is abstract; setVideoViewModel exists only on VideoContentBinding.
   */
  public abstract void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

  /**
   * Returns the field as last set, which is null until the subclass stores a view model.
   */
  public VideoViewModel getViewModel() {
    return videoViewModel;
  }

  @NonNull
  public static VideoContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static VideoContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Expands the fixed video layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<VideoContentBaseBinding>inflateInternal(inflater, R.layout.content_rendering_video, root, attachToRoot, component);
  }

}

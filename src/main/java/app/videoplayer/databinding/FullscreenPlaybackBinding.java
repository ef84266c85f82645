/*
 * Abstract binding for the fullscreen playback layout. It exposes the video surface, a shutter
 * view, a loading indicator and an overlay frame, and binds no variables. The constructor only
 * stores the views a concrete subclass has found. inflate builds an instance from
 * video_player_fullscreen_playback, and the three-argument form supplies the default binding
 * component.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;

import com.elrito.cnet.R;

public abstract class FullscreenPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final View shutter;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0 because nothing here
   * is observed.
   */
  public FullscreenPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingIndicator loadingIndicator, View shutter, FrameLayout videoOverlay,
      SurfaceView videoSurface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
    this.shutter = shutter;
    this.videoOverlay = videoOverlay;
    this.videoSurface = videoSurface;
  }

  @NonNull
  public static FullscreenPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FullscreenPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FullscreenPlaybackBinding)inflateInternal(inflater, R.layout.video_player_fullscreen_playback, root, attachToRoot, component);
  }
}

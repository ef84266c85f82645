/*
 * Abstract binding for a layout whose only exposed view is the VideoPlayerView. It binds no
 * variables, and the constructor just stores the view that the concrete subclass found.
 */
package app.videoplayer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.videoplayer.VideoPlayerView;

public abstract class PlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final VideoPlayerView videoPlayerView;

  public PlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayerView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayerView = videoPlayerView;
  }
}

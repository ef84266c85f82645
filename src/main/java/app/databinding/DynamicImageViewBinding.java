/*
 * Holds typed handles to an image view and a PlayerView found in the dynamic_image_view layout,
 * with inflate helpers that return a binding for that layout. No view model or variables are
 * declared, so the binding only gives callers direct access to the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class DynamicImageViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final PlayerView playerView;

  /**
   * Receives both views from the library's view lookup. DynamicImageViewBindingImpl passes 0 for
   * _localFieldCount because nothing is observed.
   */
  public DynamicImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.playerView = playerView;
  }

  @NonNull
  public static DynamicImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DynamicImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dynamic_image_view under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<DynamicImageViewBinding>inflateInternal(inflater, R.layout.dynamic_image_view, root, attachToRoot, component);
  }
}

/*
 * Abstract binding for the error overlay layout. It holds the single text view and the current
 * error view model, and its inflate methods build an instance from the video_player_error_overlay
 * layout. The three-argument inflate forwards to the four-argument one with the default binding
 * component, which hands inflation to the data binding library.
 */
package app.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import app.player.ErrorComponent;

public abstract class ErrorOverlayBinding extends ViewDataBinding {
  /**
   * Set by the concrete binding's setter; its message is what ends up in errorText.
   */
  public ErrorComponent.ErrorViewModel mViewModel;

  @NonNull
  public final AppCompatTextView errorText;

  public ErrorOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorText = errorText;
  }

  @NonNull
  public static ErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ErrorOverlayBinding)inflateInternal(inflater, R.layout.video_player_error_overlay, root, attachToRoot, component);
  }
}

/*
 * Base for bindings that pair a loading indicator with an image URL: the indicator is fixed at
 * construction, and subclasses decide in setImageUrl how the URL reaches their views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;

public abstract class ImageLoadingBaseBinding extends ViewDataBinding {

  /**
   * Nullable; ImageLoadingBinding2 passes null on to its image view unchanged.
   */
  public @Nullable String imageUrl;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  public ImageLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);
}

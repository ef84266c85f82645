/*
 * Abstract binding for a layout with a loading indicator and three image variables: URL, width and
 * height. Each variable has an abstract setter for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;

public abstract class ImageLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * Width and height are boxed Integer, so null stays distinct from zero.
   */
  public Integer mImageHeight;

  public String mImageUrl;

  public Integer mImageWidth;

  public ImageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
  }

  public abstract void setImageHeight(@Nullable Integer imageHeight);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setImageWidth(@Nullable Integer imageWidth);
}

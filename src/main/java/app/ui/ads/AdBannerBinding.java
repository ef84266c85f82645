/*
 * Abstract binding for an ad banner layout. It holds the FrameLayout that hosts the ad and a
 * GoogleDfpViewModel view state; AdBannerBindingImpl adds the setter.
 */
package app.ui.ads;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import dfp.GoogleDfpViewModel;

public abstract class AdBannerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * AdBannerBindingImpl reads this to choose the root's background colour.
   */
  public GoogleDfpViewModel mViewState;

  public AdBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}

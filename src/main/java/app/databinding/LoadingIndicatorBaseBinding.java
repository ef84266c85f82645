/*
 * Holds the loading indicator view that LoadingIndicatorBinding2 locates; it has no bindable
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;

public abstract class LoadingIndicatorBaseBinding extends ViewDataBinding {

  /**
   * Set once from the constructor argument; the base keeps no other state.
   */
  @NonNull public final LoadingIndicator loadingIndicator;

  public LoadingIndicatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingIndicator loadingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingIndicator = loadingIndicator;
  }
}

/*
 * Binding for the settings spacing item layout, which has no view references and no variables. Its
 * only job is inflating settings_item_spacing through the static inflate methods, which cast the
 * layout's binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public abstract class SpacingItemBinding extends ViewDataBinding {
  public SpacingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpacingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpacingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException if settings_item_spacing is bound to a different class.
    return (SpacingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.settings_item_spacing, root, attachToRoot, component);
  }
}

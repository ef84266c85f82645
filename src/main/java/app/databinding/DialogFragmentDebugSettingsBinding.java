/*
 * Exposes the settings list of the debug settings dialog and inflates that layout through the data
 * binding runtime. Both inflate overloads end in inflateInternal with the layout's resource id.
 * The shorter one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.cnet.R;

/**
 * The debug settings dialog (dialog_fragment_debug_settings): only its list of settings rows. The
 * layout has no variables.
 */
public abstract class DialogFragmentDebugSettingsBinding extends ViewDataBinding {

  @NonNull public final RecyclerView recyclerView;

  public DialogFragmentDebugSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogFragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so a caller that needs another component must use
    // the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime builds for it. The
    // root is added to the given parent only when attachToRoot is true.
    return ViewDataBinding.<DialogFragmentDebugSettingsBinding>inflateInternal(inflater, R.layout.dialog_fragment_debug_settings, root, attachToRoot, component);
  }
}

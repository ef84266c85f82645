/*
 * Typed binding for the settings switch row. It holds the SwitchCompat and a view model field, and
 * its inflate overloads create the binding from the row layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import settings.SwitchViewModel2;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat toggle;

  /**
   * Public field with no setter in this class, so assigning it does not schedule a rebind by
   * itself.
   */
  public SwitchViewModel2 mViewModel;

  public SettingsSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsSwitchBinding>inflateInternal(inflater, R.layout.settings_item_switch, root, attachToRoot, component);
  }
}

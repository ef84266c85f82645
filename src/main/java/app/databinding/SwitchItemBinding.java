package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import notification.NotificationToggleViewModel;

/**
 * Base binding for one notification settings switch row (template_notification_settings_switch).
 * switchViewModel (variable 127) is set by the concrete binding.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchCompat;

  @Nullable
  public NotificationToggleViewModel mSwitchViewModel;

  public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchCompat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCompat = switchCompat;
  }
}

/*
 * Abstract binding base that holds a notification toggle view model reference and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import notification.NotificationToggleViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  public NotificationToggleViewModel mViewModel;

  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Abstract binding for one thread toggle button in the best list, holding the ToggleButton and the
 * Thread it shows; the concrete class implements setThread.
 */
package app.fenmetra;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.widget.ToggleButton;
import com.elrito.cnet.R;

public abstract class BestListThreadButtonBinding extends ViewDataBinding {
  public final ToggleButton toggleButton;

  public com.elrito.android.mobileapi.model.Thread mThread;

  public BestListThreadButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleButton = toggleButton;
  }

  public abstract void setThread(com.elrito.android.mobileapi.model.Thread thread);

  public static BestListThreadButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BestListThreadButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates template_best_list_thread_button with no parent and without attaching it, so the
    // caller must add the returned root view to a container itself.
    return (BestListThreadButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.template_best_list_thread_button, null, false, component);
  }
}

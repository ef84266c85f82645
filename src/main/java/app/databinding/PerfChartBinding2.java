/*
 * Gives a typed entry point for inflating the chart layout with data binding. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with that layout, and the three-argument one
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel;
import com.elrito.cnet.R;

public abstract class PerfChartBinding2 extends ViewDataBinding {
  /**
   * Stored as a plain field; nothing in this class reads it or rebinds when it changes.
   */
  public PerfChartViewModel mViewModel;

  public PerfChartBinding2(Object bindingComponent,
      @NonNull View root_, int localFieldCount) {
    super(bindingComponent, root_, localFieldCount);
  }

  @NonNull
  public static PerfChartBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerfChartBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding the data binding library creates for this layout, typed
    // by the generic argument; attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<PerfChartBinding2>inflateInternal(inflater, R.layout.content_rendering_perf_chart, root, attachToRoot, component);
  }
}

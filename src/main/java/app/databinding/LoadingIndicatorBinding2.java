/*
 * Binds a layout holding only a loading indicator, with no variables. The constructor locates the
 * root and the indicator, and invalidateAll marks bit 0x1 so hasPendingBindings reports true until
 * executeBindings clears it. executeBindings touches no view, so a rebind has no visible effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.cnet.R;

public class LoadingIndicatorBinding2 extends LoadingIndicatorBaseBinding {
  public static final IncludedLayouts includedLayouts = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loading_indicator, 1);
  }

  public final ConstraintLayout rootView;

  public long dirtyFlags = -1l;
  public LoadingIndicatorBinding2(@NonNull DataBindingComponent root, @NonNull View view) {
    // Two slots: 0 is the root and 1 the indicator registered by id above.
    this(root, view, mapBindings(root, view, 2, includedLayouts, sViewsWithIds));
  }
  public LoadingIndicatorBinding2(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 0
        , (LoadingIndicator) bindings[1]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag ties this binding to the view.
    this.rootView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial all-ones value, so afterwards at most this one bit is ever set.
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No id is declared here, so nothing is stored and no id is reported as set.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent across
    // threads.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

/*
 * Binds the debug settings dialog, which has no values to bind. It maps the layout's two views
 * into slots, passes the list to the base class and keeps the root itself. A single dirty flag is
 * set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.cnet.R;

/**
 * The layout has no variables. The binding only finds the settings list.
 */
public class DialogFragmentDebugSettingsBindingImpl extends DialogFragmentDebugSettingsBinding {
  public static final IncludedLayouts includedLayouts = null;

  /**
   * mapBindings uses this table to place views found by id; here it sends debug_settings_list to
   * slot 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The list is slot 1 and the root is slot 0.
    sViewsWithIds.put(R.id.debug_settings_list, 1);
  }

  public final ConstraintLayout rootView;

  public long dirtyFlags = -1l;
  public DialogFragmentDebugSettingsBindingImpl(@NonNull DataBindingComponent root, @NonNull View view) {
    // mapBindings walks the view tree and fills a 2-slot array, which the next constructor
    // unpacks.
    this(root, view, mapBindings(root, view, 2, includedLayouts, sViewsWithIds));
  }
  public DialogFragmentDebugSettingsBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
    // Zero observed local fields, since nothing in the layout is observable.
    super(root, view, 0
        , (RecyclerView) bindings[1]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once it is held in a field, and setRootTag then ties this binding
    // to the root view.
    this.rootView.setTag(null);
    setRootTag(view);
    // Marks the binding dirty and requests the first pass through executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is written to the views. Clearing the flag is what makes hasPendingBindings
        // return false afterwards.
        dirtyFlags = 0;
    }
  }
}

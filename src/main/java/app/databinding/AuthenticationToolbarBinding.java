/*
 * Binds an authentication toolbar layout to its views without any variables. The constructor
 * locates the root, the toolbar container, the toolbar and the back button, hands three of them to
 * ToolbarBinding, and then marks the binding dirty. setVariable stores nothing and executeBindings
 * only clears the dirty bits, so a rebind changes no view. The flags only make hasPendingBindings
 * report true between invalidateAll and the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elrito.cnet.R;

public class AuthenticationToolbarBinding extends ToolbarBinding {
  public static final IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots in the array that mapBindings fills: slots 1 to 3 are found by id, and
   * slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.authentication_root, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_back_button, 3);
  }

  public final ConstraintLayout rootView;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows it
   * to 0x1.
   */
  public long dirtyFlags = -1l;
  public AuthenticationToolbarBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    // Four slots, 0 to 3, cover the root plus the three ids registered above.
    this(root, view, mapBindings(root, view, 4, includedLayouts, sViewsWithIds));
  }
  public AuthenticationToolbarBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 0
        , (ConstraintLayout) bindings[1]
        , (Toolbar) bindings[2]
        , (AppCompatImageButton) bindings[3]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    // Clears the root's tag so it no longer carries the layout's binding marker; setRootTag then
    // attaches this binding to the view.
    this.rootView.setTag(null);
    setRootTag(view);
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
      // Accepts any id and reports it as set without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}

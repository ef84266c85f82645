/*
 * Binds the profile bookmarks layout without variables: the constructor finds the root and the
 * list by id and passes the list to the base class. invalidateAll sets bit 0x1 and executeBindings
 * only clears it, so rebinding never changes the list; filling it is left to whoever holds
 * recyclerView.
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

public class ProfileBookmarksBinding extends ProfileBookmarksBaseBinding {
  public static final IncludedLayouts includedLayouts = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.profile_bookmarks_list, 1);
  }

  public final ConstraintLayout rootView;

  public long dirtyFlags = -1l;
  public ProfileBookmarksBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    // Two slots: 0 is the root and 1 the list registered by id.
    this(root, view, mapBindings(root, view, 2, includedLayouts, sViewsWithIds));
  }
  public ProfileBookmarksBinding(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 0
        , (RecyclerView) bindings[1]
        );
    this.rootView = (ConstraintLayout) bindings[0];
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
      // Reports every id as set while storing nothing, so callers cannot tell a known id from an
      // unknown one.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to apply; clearing the bits makes hasPendingBindings return false until
        // the next invalidateAll.
        this.dirtyFlags = 0;
    }
  }
}

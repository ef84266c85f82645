/*
 * Concrete binding that only locates the player view. sViewsWithIds maps its id to slot 1 of the
 * two-slot array from mapBindings, with slot 0 as the root ConstraintLayout, and the second
 * constructor casts these into fields. No variables or observed fields exist, so executeBindings
 * just clears the dirty flag set by invalidateAll, and onFieldChange reports no change.
 */
package app.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.videoplayer.VideoPlayerView;

import com.elrito.cnet.R;

public class PlayerViewBindingImpl extends PlayerViewBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 must agree with the bindings[1] cast in the constructor and stay below the array size
    // of 2.
    sViewsWithIds.put(R.id.video_player_view, 1);
  }

  // views
  @NonNull
  public final ConstraintLayout constraintLayout;

  public long mDirtyFlags = -1;

  public PlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public PlayerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The local field count of 0 means no observable is registered, which matches the no-op
    // onFieldChange.
    super(bindingComponent, root, 0
        , (VideoPlayerView) bindings[1]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

}

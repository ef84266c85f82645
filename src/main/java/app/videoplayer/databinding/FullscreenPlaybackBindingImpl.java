/*
 * Concrete binding for the fullscreen playback layout, which finds views and binds no data.
 * sViewsWithIds maps each view id to a slot in the five-slot array filled by mapBindings, and the
 * second constructor casts those slots to the view fields, with slot 0 as the root
 * ConstraintLayout. With no variables and no observed fields, executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.videoplayer.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.view.LoadingIndicator;

import com.elrito.cnet.R;

public class FullscreenPlaybackBindingImpl extends FullscreenPlaybackBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers must match the indexes the constructor reads: 1 surface, 2 shutter, 3 loading
    // indicator, 4 overlay. The array size of 5 passed to mapBindings leaves slot 0 for the root.
    sViewsWithIds.put(R.id.video_surface, 1);
    sViewsWithIds.put(R.id.shutter, 2);
    sViewsWithIds.put(R.id.loading_indicator, 3);
    sViewsWithIds.put(R.id.video_overlay, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout constraintLayout;

  public long mDirtyFlags = -1;

  public FullscreenPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public FullscreenPlaybackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The local field count of 0 matches onFieldChange, which always returns false.
    super(bindingComponent, root, 0
        , (LoadingIndicator) bindings[3]
        , (View) bindings[2]
        , (FrameLayout) bindings[4]
        , (SurfaceView) bindings[1]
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

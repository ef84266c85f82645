/*
 * Shows an image from the URL variable. setImageUrl stores the URL, marks bit 0x1 and requests a
 * rebind. executeBindings passes the URL to the DynamicImageView whenever that bit or the
 * full-pass bit 0x2 is set. The loading indicator is only located here and is never touched by
 * these bindings.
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
import com.elrito.cnet.extensions.DynamicImageView;

public class ImageLoadingBinding2 extends ImageLoadingBaseBinding {
  public static final IncludedLayouts includedLayouts = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.loading_indicator, 2);
  }

  @NonNull
  public final DynamicImageView imageView;
  public final ConstraintLayout rootView;

  public long dirtyFlags = -1l;
  public ImageLoadingBinding2(@NonNull DataBindingComponent root, @NonNull View view) {
    // Three slots: 0 is the root, 1 the image view and 2 the loading indicator, which is found by
    // id.
    this(root, view, mapBindings(root, view, 3, includedLayouts, sViewsWithIds));
  }
  public ImageLoadingBinding2(DataBindingComponent root, View view, Object[] bindings) {
    super(root, view, 0
        , (LoadingIndicator) bindings[2]
        );
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.imageView = (DynamicImageView) bindings[1];
    this.imageView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-pass bit makes the first executeBindings push the URL even when no setter has
        // run, so the view then receives null.
        dirtyFlags = 0x2l;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 51 is handled; a non-String value throws ClassCastException at the cast.
    if (51 == variableId) {
      setImageUrl((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
        // The OR keeps any pending full-pass bit, so a set made before the first pass still lets
        // that pass run fully.
        dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags under the lock means a setter called during this pass sets
        // its bit again for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String imageUrl = this.imageUrl;
    // 0x3 is either the URL bit or the full-pass bit; with neither set, the view is left
    // untouched.
    if ((dirtyFlags & 0x3l) != 0) {
      this.imageView.setImageUrl(imageUrl);
    }
  }
}

/*
 * Binds the rating row. Of its five variables, only the typeface (bit 0x4) and the rating text
 * (bit 0x10) reach a view, each through a setter that marks its bit and requests a rebind; bit
 * 0x20 is a full pass. executeBindings applies the typeface and the text to ratingText when their
 * bit or the full-pass bit is set. The rating, maximum and bar color setters only store their
 * values, which no code here reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.elrito.android.ui.extensions.TextViewKt;
import com.elrito.cnet.R;

import adapters.TextViewAdapter;

public class ProductRatingBinding extends ProductRatingBaseBinding {
  public static final IncludedLayouts includedLayouts = null;

  /**
   * Slots 2 to 4 are found by id; slot 1, the rating text, and slot 0, the root, are filled by
   * mapBindings from the layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rating_progress_bar, 2);
    sViewsWithIds.put(R.id.rating_fill, 3);
    sViewsWithIds.put(R.id.rating_rest, 4);
  }

  public final LinearLayoutCompat rootView;

  public long dirtyFlags = -1l;
  public ProductRatingBinding(@NonNull DataBindingComponent root, @NonNull View view) {
    this(root, view, mapBindings(root, view, 5, includedLayouts, sViewsWithIds));
  }
  public ProductRatingBinding(DataBindingComponent root, View view, Object[] bindings) {
    // The slot order is 2 progress bar, 1 text, 3 fill and 4 rest, following the base
    // constructor's parameters.
    super(root, view, 0
        , (ProgressBar) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (View) bindings[3]
        , (View) bindings[4]
        );
    this.rootView = (LinearLayoutCompat) bindings[0];
    this.rootView.setTag(null);
    this.ratingText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The first executeBindings therefore applies typeface 0 and a null string when neither
        // has been set.
        dirtyFlags = 0x20l;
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
    // The primitive casts unbox the argument: null throws NullPointerException, and a value of
    // another boxed type throws ClassCastException, for example a Double under id 64.
    if (64 == variableId) {
      setMaxRating((float) variable);
    }
    else if (84 == variableId) {
      setRatingBarColor((int) variable);
    }
    else if (87 == variableId) {
      setRatingTypeface((int) variable);
    }
    else if (83 == variableId) {
      setRating((float) variable);
    }
    else if (85 == variableId) {
      setRatingString((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setRating(float rating) {
    // Only stores the value; no bit is set and no rebind is requested, so nothing redraws from
    // this.
    this.rating = rating;
  }

  @Override
  public void setRatingString(@Nullable String ratingString) {
    this.ratingString = ratingString;
    synchronized(this) {
        dirtyFlags |= 0x10l;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  public void setMaxRating(float maxRating) {
    this.maxRating = maxRating;
  }

  public void setRatingBarColor(int ratingBarColor) {
    this.ratingBarColor = ratingBarColor;
  }

  @Override
  public void setRatingTypeface(int ratingTypeface) {
    this.ratingTypeface = ratingTypeface;
    synchronized(this) {
        // The OR keeps the full-pass bit and the text bit if they are pending.
        dirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(87);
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
        // Copying and clearing under the lock hands the bit of any concurrent setter to the next
        // pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    int ratingTypeface = this.ratingTypeface;
    java.lang.String ratingString = this.ratingString;
    // 0x24 is the typeface bit or the full-pass bit; setting only the text (0x10) skips this call.
    if ((dirtyFlags & 0x24l) != 0) {
      TextViewKt.setTypeface(this.ratingText, (int) ratingTypeface);
    }
    if ((dirtyFlags & 0x30l) != 0) {
      // 0x30 is the text bit or the full-pass bit; the adapter is handed the string even when it
      // is null.
      TextViewAdapter.setTextIfChanged(this.ratingText, ratingString);
    }
  }
}

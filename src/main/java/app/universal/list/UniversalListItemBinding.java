/*
 * Abstract data binding for one universal list row. It holds the row's date, title, interest-label
 * and thumbnail views, plus two variables: a click listener and a ContentViewModel2 item. The
 * setters are abstract, so the subclass decides how a change marks views dirty and schedules a
 * rebind. The static inflate methods build the binding by inflating the row layout.
 */
package app.universal.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.content2.ContentViewModel2;
import app.databinding.ImageLoadingBaseBinding;

import com.elrito.cnet.PagedContentActivity;
import com.elrito.cnet.R;

/** Data binding for the {@code universal_list_item} layout. */
public abstract class UniversalListItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView interestLabelContainer;

  @NonNull
  public final ImageLoadingBaseBinding thumbnailBinding;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView interestLabelText;

  /**
   * The listener and item fields are written by the subclass setters and read when bindings
   * execute.
   */
  public PagedContentActivity.ContentClickHandler listener;

  /**
   * getItem returns this field as last set, or null before any set.
   */
  public ContentViewModel2 item;

  /**
   * _localFieldCount is the number of observed local fields; the subclass passes 2, one for the
   * item and one for the included thumbnail binding.
   */
  public UniversalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView dateText, AppCompatTextView interestLabelContainer,
      ImageLoadingBaseBinding thumbnailBinding, AppCompatTextView titleText, AppCompatTextView interestLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.interestLabelContainer = interestLabelContainer;
    this.thumbnailBinding = thumbnailBinding;
    this.titleText = titleText;
    this.interestLabelText = interestLabelText;
  }
  public abstract void setListener(@Nullable PagedContentActivity.ContentClickHandler listener);

  public abstract void setItem(@Nullable ContentViewModel2 item);
  @Nullable
  public ContentViewModel2 getItem() {
    return item;
  }

  @NonNull
  public static UniversalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static UniversalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot works as in LayoutInflater: when it is true, the inflated row is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.universal_list_item, root, attachToRoot, bindingComponent);
  }
}

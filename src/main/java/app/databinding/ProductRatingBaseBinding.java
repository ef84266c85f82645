/*
 * Declares the state for a product rating row. It holds five bindable values (the rating, its
 * text, the maximum, a bar color and a typeface) plus the progress bar, the text view and two
 * filler views. Callers create it through inflate, which expands the rating chart layout and
 * returns its binding; the three-argument form uses the default binding component. Subclasses
 * choose which setters redraw views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;

public abstract class ProductRatingBaseBinding extends ViewDataBinding {
  @Bindable
  public float rating;
  @Bindable
  public String ratingString;
  @Bindable
  public float maxRating;
  @Bindable
  public int ratingBarColor;
  @Bindable
  public int ratingTypeface;
  @NonNull
  public final ProgressBar ratingProgressBar;
  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final View ratingFill;

  @NonNull
  public final View ratingRest;

  public ProductRatingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar ratingProgressBar, AppCompatTextView ratingText, View ratingFill, View ratingRest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingProgressBar = ratingProgressBar;
    this.ratingText = ratingText;
    this.ratingFill = ratingFill;
    this.ratingRest = ratingRest;
  }

  /**
   * No setter for ratingBarColor is declared here; only ProductRatingBinding offers one.
   */
  public abstract void setRating(float rating);

  public abstract void setRatingString(@Nullable String ratingString);

  public abstract void setMaxRating(float maxRating);

  public abstract void setRatingTypeface(int ratingTypeface);

  @NonNull
  public static ProductRatingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ProductRatingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed rating layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ProductRatingBaseBinding>inflateInternal(inflater, R.layout.content_rendering_perf_chart_product_rating, root, attachToRoot, component);
  }
}

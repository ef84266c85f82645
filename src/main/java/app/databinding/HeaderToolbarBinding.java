/*
 * Abstract base for binding a header layout. It holds non-null references to a toolbar, a back
 * button, a logo image and six text views, plus one bound variable of type
 * TrackingLinkMovementMethod. A subclass passes the views in through the constructor and must
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tracking2.TrackingLinkMovementMethod;

public abstract class HeaderToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton backButton;

  /**
   * Bound variable, null until a value is stored. Writing this public field directly calls no
   * setter, so nothing is told about the change.
   */
  public TrackingLinkMovementMethod mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding, where it sizes the table of observed slots.
   * Every view argument is stored as given.
   */
  public HeaderToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      AppCompatTextView subtitleText, AppCompatTextView captionText, AppCompatTextView labelText,
      AppCompatTextView actionText, AppCompatImageView logoImage, Toolbar toolbar,
      AppCompatImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.labelText = labelText;
    this.actionText = actionText;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.backButton = backButton;
  }

  /**
   * Takes null. What the views show in that case is decided by the implementing subclass.
   */
  public abstract void setViewModel(@Nullable TrackingLinkMovementMethod viewModel);
}

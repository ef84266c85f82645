/*
 * Abstract binding for a screen layout: a RecyclerView with a title, an empty-state text, a retry
 * button and a loading indicator inside a container. The views arrive through the constructor as
 * non-null final references. The one bound variable, of type TrackingLinkMovementMethod, is
 * changed through the abstract setViewModel that a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.view.LoadingIndicator;

import tracking2.TrackingLinkMovementMethod;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Same variable type as the header binding's mViewModel. It is null until a value is stored.
   */
  public TrackingLinkMovementMethod mViewModel;

  /**
   * The view arguments are stored unchanged. _localFieldCount goes to ViewDataBinding for its
   * observer slots.
   */
  public RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LoadingIndicator loadingIndicator, AppCompatButton retryButton,
      AppCompatTextView emptyText, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loadingIndicator = loadingIndicator;
    this.retryButton = retryButton;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable TrackingLinkMovementMethod viewModel);
}

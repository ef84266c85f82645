/*
 * Abstract binding for a review layout that holds a ReviewViewModel and a link movement method. It
 * declares no views; ReviewBindingImpl2 implements both setters to record the value and schedule a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;

public abstract class ReviewBinding2 extends ViewDataBinding {
  public ReviewViewModel mViewModel;

  public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

  /**
   * ReviewBindingImpl2 passes 1 here, for the observed view model.
   */
  public ReviewBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  public abstract void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);
}

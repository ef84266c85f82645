/*
 * Abstract binding for the lead button layout. It keeps the container and the button's text view,
 * holds a link movement method and a LeadButtonViewModel as bound variables, and offers static
 * inflate helpers. The getters return whatever was last stored in the two fields; the
 * LeadButtonBindingImpl2 setters store into them before requesting a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel;
import com.elrito.cnet.R;

public abstract class LeadButtonBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView buttonText;

  /**
   * Read only when the button is clicked, not while the views are bound.
   */
  public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

  public LeadButtonViewModel mViewModel;

  public LeadButtonBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView buttonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.buttonText = buttonText;
  }

  public abstract void setLinkMovementMethod(@Nullable LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

  public abstract void setViewModel(@Nullable LeadButtonViewModel viewModel);

  @NonNull
  public static LeadButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeadButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates content_rendering_lead_button and casts the result. The cast holds only while that
    // layout is bound to this class; otherwise a ClassCastException is thrown here. root may be
    // null, and then nothing is attached.
    return (LeadButtonBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_lead_button, root, attachToRoot, component);
  }

  /**
   * Returns the field unchanged, so the result is null until a value has been stored.
   */
  public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public LeadButtonViewModel getViewModel() {
    return mViewModel;
  }
}

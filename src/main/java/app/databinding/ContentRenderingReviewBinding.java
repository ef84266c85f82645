/*
 * Abstract binding for the review layout. It holds the link movement method, the review view model
 * and the LinearLayoutCompat container. Its inflate helpers build the concrete binding from the
 * content_rendering_review layout through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel;
import com.elrito.cnet.R;

public abstract class ContentRenderingReviewBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setLinkMovementMethod; ContentRenderingReviewBindingImpl
   * forwards it to its summary child binding.
   */
  public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

  public ReviewViewModel mViewModel;

  public final LinearLayoutCompat container;

  public ContentRenderingReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setLinkMovementMethod(
      LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

  public static ContentRenderingReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil; the four-argument form lets the
    // caller supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRenderingReviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_rendering_review, root, attachToRoot, component);
  }
}

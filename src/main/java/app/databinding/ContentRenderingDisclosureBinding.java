/*
 * Declares typed handles for the content_rendering_disclosure layout (a divider, a logo image,
 * title and body text, and the wrapper around them) and a slot for the DisclosureViewModel whose
 * HTML fills the body. The static inflate methods pass the layout id to the data binding library,
 * and inflateInternal's result is cast to this type. A concrete subclass such as
 * ContentRenderingDisclosureBindingImpl keeps mViewModel and the views in step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.cnet.R;
import com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel;

public abstract class ContentRenderingDisclosureBinding extends ViewDataBinding {
  @NonNull
  public final View disclosureDivider;

  @NonNull
  public final AppCompatImageView disclosureLogo;

  @NonNull
  public final AppCompatTextView disclosureBody;

  @NonNull
  public final AppCompatTextView disclosureTitle;

  @NonNull
  public final LinearLayoutCompat disclosureWrapper;

  /**
   * Read during each binding pass. Assigning the field directly sets no dirty flag, so only the
   * subclass's setViewModel schedules a rebind and registers for change callbacks.
   */
  public DisclosureViewModel mViewModel;

  /**
   * The library calls this with views it has already located in the inflated tree.
   * _localFieldCount is the number of observable slots the subclass tracks; the disclosure
   * implementation passes 1, for the view model.
   */
  public ContentRenderingDisclosureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View disclosureDivider, AppCompatImageView disclosureLogo,
      AppCompatTextView disclosureBody, AppCompatTextView disclosureTitle,
      LinearLayoutCompat disclosureWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclosureDivider = disclosureDivider;
    this.disclosureLogo = disclosureLogo;
    this.disclosureBody = disclosureBody;
    this.disclosureTitle = disclosureTitle;
    this.disclosureWrapper = disclosureWrapper;
  }

  @NonNull
  public static ContentRenderingDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentRenderingDisclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.content_rendering_disclosure under root, attaching it only when
    // attachToRoot is true. The component is handed to binding adapters that need one.
    return ViewDataBinding.<ContentRenderingDisclosureBinding>inflateInternal(inflater, R.layout.content_rendering_disclosure, root, attachToRoot, component);
  }
}

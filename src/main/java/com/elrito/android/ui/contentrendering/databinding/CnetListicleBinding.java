/*
 * Defines the abstract binding for the cnet_listicle layout. Its final fields hold the layout's
 * child views: caption, description, title and H3-title text views, the image-parent and lead-out
 * containers, the lead-out title, and the binding of an included image template. It also holds a
 * LinkHandlingExtension.LinkMovementMethod and a CnetListicleViewModel, whose setters a subclass
 * must provide. The static inflate and bind methods fill in DataBindingUtil's default component
 * and pass R.layout.cnet_listicle to ViewDataBinding.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;
import com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel;

public abstract class CnetListicleBinding extends ViewDataBinding {
  public final AppCompatTextView cnetListicleCaption;

  public final AppCompatTextView cnetListicleDescription;

  public final AppCompatTextView cnetListicleH3Title;

  public final ConstraintLayout cnetListicleImageParent;

  public final ConstraintLayout cnetListicleLeadOut;

  public final AppCompatTextView cnetListicleTitle;

  /**
   * A nested binding for the included layout, so callers reach its views and variables through it.
   */
  public final TemplateImageBinding imageContainer;

  public final AppCompatTextView leadOutTitle;

  /**
   * This is LinkHandlingExtension's nested type, not android.text.method.LinkMovementMethod, so it
   * cannot be swapped for the platform class.
   */
  public LinkHandlingExtension.LinkMovementMethod mLinkMovementMethod;

  public CnetListicleViewModel mViewModel;

  public CnetListicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cnetListicleCaption, AppCompatTextView cnetListicleDescription,
      AppCompatTextView cnetListicleH3Title, ConstraintLayout cnetListicleImageParent,
      ConstraintLayout cnetListicleLeadOut, AppCompatTextView cnetListicleTitle,
      TemplateImageBinding imageContainer, AppCompatTextView leadOutTitle) {
    // The subclass finds these views in the inflated hierarchy and passes them in; the fields are
    // final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cnetListicleCaption = cnetListicleCaption;
    this.cnetListicleDescription = cnetListicleDescription;
    this.cnetListicleH3Title = cnetListicleH3Title;
    this.cnetListicleImageParent = cnetListicleImageParent;
    this.cnetListicleLeadOut = cnetListicleLeadOut;
    this.cnetListicleTitle = cnetListicleTitle;
    this.imageContainer = imageContainer;
    this.leadOutTitle = leadOutTitle;
  }

  /**
   * Implementations must store the value in mLinkMovementMethod and request a rebind.
   */
  public abstract void setLinkMovementMethod(
      LinkHandlingExtension.LinkMovementMethod linkMovementMethod);

  public LinkHandlingExtension.LinkMovementMethod getLinkMovementMethod() {
    return mLinkMovementMethod;
  }

  public abstract void setViewModel(CnetListicleViewModel viewModel);

  public CnetListicleViewModel getViewModel() {
    return mViewModel;
  }

  public static CnetListicleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any registered binding adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CnetListicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CnetListicleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cnet_listicle, root, attachToRoot, component);
  }

  @Deprecated
  public static CnetListicleBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cnet_listicle, null, false, component);
  }

  public static CnetListicleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CnetListicleBinding bind(View view, Object component) {
    // The cast assumes the view came from cnet_listicle.
    return (CnetListicleBinding)bind(component, view, R.layout.cnet_listicle);
  }
}

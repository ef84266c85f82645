/*
 * Declares the binding for the template_youtube_video_iframe layout. It exposes the layout's
 * content web view and loading indicator, and it has one variable, a YoutubeVideoViewModel, which
 * subclasses set and bind. The static inflate and bind helpers resolve that layout through
 * ViewDataBinding, and the overloads without a component supply DataBindingUtil's default
 * component.
 */
package com.elrito.android.ui.contentrendering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.R;
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel;
import com.elrito.android.ui.view.LoadingIndicator;
import com.elrito.android.ui.widget.ContentWebView;

public abstract class TemplateYoutubeVideoIframeBinding extends ViewDataBinding {

    /**
     * Supplied by the subclass constructor from the mapped layout views and fixed for the
     * binding's lifetime.
     */
    public final ContentWebView contentRenderingWebView;
    public final LoadingIndicator loadingIndicator;
    /**
     * Holds the last model given to setViewModel; getViewModel returns it.
     */
    public YoutubeVideoViewModel mViewModel;

    /**
     * Takes both views so the base class can expose them as final public fields to callers.
     */
    public TemplateYoutubeVideoIframeBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             ContentWebView contentRenderingWebView,
                                             LoadingIndicator loadingIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRenderingWebView = contentRenderingWebView;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Implementations store the model and schedule a rebind that applies it to the views.
     */
    public abstract void setViewModel(YoutubeVideoViewModel viewModel);

    public YoutubeVideoViewModel getViewModel() {
        return mViewModel;
    }

    public static TemplateYoutubeVideoIframeBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root,
                                                            boolean attachToRoot) {
        // Fills in the default binding component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TemplateYoutubeVideoIframeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TemplateYoutubeVideoIframeBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateYoutubeVideoIframeBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root,
                                                            boolean attachToRoot,
                                                            Object bindingComponent) {
        // Inflates the iframe layout and casts the binding that ViewDataBinding returns for it.
        return (TemplateYoutubeVideoIframeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.template_youtube_video_iframe, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static TemplateYoutubeVideoIframeBinding inflate(LayoutInflater inflater,
                                                            Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (TemplateYoutubeVideoIframeBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.template_youtube_video_iframe, null, false, bindingComponent);
    }

    @Deprecated
    public static TemplateYoutubeVideoIframeBinding bind(View view,
                                                         Object bindingComponent) {
        // Binds a view that is already inflated from this layout.
        return (TemplateYoutubeVideoIframeBinding) bind(bindingComponent, view, R.layout.template_youtube_video_iframe);
    }

}

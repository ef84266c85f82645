package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.databinding.IframeBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

/**
 * View holder for an iframe embed rendered in a WebView. The layout's contentRenderingWebView goes to the
 * superclass.
 */
public class IFrameViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final IframeBinding binding;

    public IFrameViewHolder(IframeBinding binding) {
        super(binding, binding.contentRenderingWebView);
        this.binding = binding;
    }

    @Override
    public IframeBinding getBinding() {
        return this.binding;
    }
}

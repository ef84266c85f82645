package com.elrito.android.ui.contentrendering.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.databinding.LivestreamBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

/**
 * View holder for a livestream embed rendered in a WebView. The layout's contentRenderingWebView goes to the
 * superclass.
 */
public class LivestreamViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final LivestreamBinding binding;

    public LivestreamViewHolder(LivestreamBinding binding) {
        super(binding, binding.contentRenderingWebView);
        this.binding = binding;
    }

    @Override
    public LivestreamBinding getBinding() {
        return this.binding;
    }
}

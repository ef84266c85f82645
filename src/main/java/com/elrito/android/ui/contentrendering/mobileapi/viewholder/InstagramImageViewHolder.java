/*
 * Lets an InstagramImageBinding act as a WebViewBindingViewHolder for a WebViewViewModel. The
 * binding and its contentRenderingWebView go to the superclass at construction, and getBinding
 * returns the binding typed as InstagramImageBinding.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.InstagramImageBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class InstagramImageViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final InstagramImageBinding binding;

    public InstagramImageViewHolder(InstagramImageBinding instagramImageBinding) {
        super(instagramImageBinding, instagramImageBinding.contentRenderingWebView);
        this.binding = instagramImageBinding;
    }

    @Override
    public InstagramImageBinding getBinding() {
        return this.binding;
    }
}

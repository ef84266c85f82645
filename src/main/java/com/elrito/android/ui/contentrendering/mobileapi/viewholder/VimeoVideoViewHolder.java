/*
 * Hooks a VimeoVideoBinding into WebViewBindingViewHolder. The constructor supplies the binding
 * and its contentRenderingWebView to the superclass, and getBinding returns the same object typed
 * as VimeoVideoBinding.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.VimeoVideoBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class VimeoVideoViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final VimeoVideoBinding binding;

    public VimeoVideoViewHolder(VimeoVideoBinding vimeoVideoBinding) {
        super(vimeoVideoBinding, vimeoVideoBinding.contentRenderingWebView);
        this.binding = vimeoVideoBinding;
    }

    @Override
    public VimeoVideoBinding getBinding() {
        return this.binding;
    }
}

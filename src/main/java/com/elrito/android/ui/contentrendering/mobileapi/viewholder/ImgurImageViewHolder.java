/*
 * Adapts an ImgurImageBinding to the web-view holder base class. Construction passes the binding
 * and its contentRenderingWebView upward, and getBinding returns the kept reference with its
 * specific binding type.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.ImgurImageBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class ImgurImageViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final ImgurImageBinding binding;

    public ImgurImageViewHolder(ImgurImageBinding imgurImageBinding) {
        super(imgurImageBinding, imgurImageBinding.contentRenderingWebView);
        this.binding = imgurImageBinding;
    }

    @Override
    public ImgurImageBinding getBinding() {
        return this.binding;
    }
}

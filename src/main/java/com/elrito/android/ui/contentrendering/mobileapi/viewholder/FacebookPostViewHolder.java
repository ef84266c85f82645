/*
 * Wraps a FacebookPostBinding in the shared web-view holder: the constructor gives the superclass
 * the binding together with its contentRenderingWebView, and getBinding returns that same binding
 * under its own type, so callers get its fields without a cast.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.FacebookPostBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class FacebookPostViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final FacebookPostBinding binding;

    public FacebookPostViewHolder(FacebookPostBinding facebookPostBinding) {
        super(facebookPostBinding, facebookPostBinding.contentRenderingWebView);
        this.binding = facebookPostBinding;
    }

    @Override
    public FacebookPostBinding getBinding() {
        return this.binding;
    }
}

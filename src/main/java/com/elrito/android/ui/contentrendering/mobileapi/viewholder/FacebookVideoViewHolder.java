/*
 * Connects a FacebookVideoBinding to WebViewBindingViewHolder. The constructor passes the binding
 * and the web view it contains to the base class. getBinding hands back the stored binding as a
 * FacebookVideoBinding rather than the base type.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.FacebookVideoBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class FacebookVideoViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final FacebookVideoBinding binding;

    public FacebookVideoViewHolder(FacebookVideoBinding facebookVideoBinding) {
        super(facebookVideoBinding, facebookVideoBinding.contentRenderingWebView);
        this.binding = facebookVideoBinding;
    }

    @Override
    public FacebookVideoBinding getBinding() {
        return this.binding;
    }
}

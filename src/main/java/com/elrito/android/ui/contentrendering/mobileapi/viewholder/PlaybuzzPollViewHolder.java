/*
 * Binds a PlaybuzzPollBinding to the common web-view holder. The constructor forwards both the
 * binding and its contentRenderingWebView to the base class, and getBinding exposes the stored
 * binding with its own type for callers.
 */
package com.elrito.android.ui.contentrendering.mobileapi.viewholder;

import com.elrito.android.ui.contentrendering.WebViewBindingViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.databinding.PlaybuzzPollBinding;
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;

public class PlaybuzzPollViewHolder extends WebViewBindingViewHolder<WebViewViewModel> {
    private final PlaybuzzPollBinding binding;

    public PlaybuzzPollViewHolder(PlaybuzzPollBinding playbuzzPollBinding) {
        super(playbuzzPollBinding, playbuzzPollBinding.contentRenderingWebView);
        this.binding = playbuzzPollBinding;
    }

    @Override
    public PlaybuzzPollBinding getBinding() {
        return this.binding;
    }
}

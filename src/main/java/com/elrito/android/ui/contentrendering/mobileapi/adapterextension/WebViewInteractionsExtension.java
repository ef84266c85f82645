/*
 * Chooses which web-view interaction handler each row receives, based on the holder's type. The
 * two handlers are stored here and returned by the overridden getters. On every bind, after the
 * parent's own bind, Vimeo video rows get the links-disabled handler, and every other
 * WebViewInteractionsViewHolder gets the link handler.
 */
package com.elrito.android.ui.contentrendering.mobileapi.adapterextension;

import androidx.annotation.NonNull;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.VimeoVideoViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

public class WebViewInteractionsExtension extends com.elrito.android.ui.contentrendering.adapterextension.WebViewInteractionsExtension {

    private final WebViewInteractionsViewHolder.Handler linkHandler;
    private final WebViewInteractionsViewHolder.Handler linksDisabledHandler;

    public WebViewInteractionsExtension(WebViewInteractionsViewHolder.Handler linkHandler, WebViewInteractionsViewHolder.Handler linksDisabledHandler) {
        super(linkHandler, linksDisabledHandler);
        this.linkHandler = linkHandler;
        this.linksDisabledHandler = linksDisabledHandler;
    }

    @Override
    public void didBindViewHolder(@NonNull Adapter adapter, @NonNull BindingViewHolder holder, int index) {
        super.didBindViewHolder(adapter, holder, index);

        if (holder instanceof WebViewInteractionsViewHolder) {
            ((WebViewInteractionsViewHolder) holder).setWebViewInteractionsHandler(
                holder instanceof VimeoVideoViewHolder ? getLinksDisabledHandler() : getLinkHandler()
            );
        }
    }

    @Override
    public WebViewInteractionsViewHolder.Handler getLinkHandler() {
        return linkHandler;
    }

    @Override
    public WebViewInteractionsViewHolder.Handler getLinksDisabledHandler() {
        return linksDisabledHandler;
    }

}

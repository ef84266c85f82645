/*
 * Chooses, for each bound view holder that supports web view interactions, which of two handlers
 * it gets. Code snippets, iframes, livestreams and Vimeo videos get the links-disabled handler,
 * and every other such holder gets the link handler. The choice is made again on each bind, so a
 * reused holder ends up with the handler for the type it now has.
 */
package com.elrito.cnet.contentrendering.adapterextension;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.VimeoVideoViewHolder;
import com.elrito.android.ui.contentrendering.viewholder.CodesnippetViewHolder;
import com.elrito.android.ui.contentrendering.viewholder.IFrameViewHolder;
import com.elrito.android.ui.contentrendering.viewholder.LivestreamViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

public final class WebViewInteractionsExtension
        extends com.elrito.android.ui.contentrendering.mobileapi.adapterextension.WebViewInteractionsExtension {

    public WebViewInteractionsExtension(WebViewInteractionsViewHolder.Handler linkHandler,
            WebViewInteractionsViewHolder.Handler linksDisabledHandler) {
        super(linkHandler, linksDisabledHandler);
    }

    @Override
    public void didBindViewHolder(Adapter adapter, BindingViewHolder holder, int position) {
        // Holders without web view interactions are left unchanged.
        if (holder instanceof WebViewInteractionsViewHolder) {
            boolean linksDisabled = holder instanceof CodesnippetViewHolder
                    || holder instanceof IFrameViewHolder
                    || holder instanceof LivestreamViewHolder
                    || holder instanceof VimeoVideoViewHolder;
            ((WebViewInteractionsViewHolder) holder)
                    .setWebViewInteractionsHandler(linksDisabled ? getLinksDisabledHandler() : getLinkHandler());
        }
    }
}

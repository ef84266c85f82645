/*
 * Chooses a web-content handler for each holder implementing WebViewInteractionsViewHolder every
 * time it is bound: IFrameViewHolder rows get the links-disabled handler, and all other such rows
 * get the normal link handler.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;
import com.elrito.android.ui.contentrendering.viewholder.IFrameViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

public class WebViewInteractionsExtension extends BaseExtension<WebViewInteractionsViewHolder> {
    private final WebViewInteractionsViewHolder.Handler linkHandler;
    /**
     * This class only selects it; any blocking of links depends on the handler passed in.
     */
    private final WebViewInteractionsViewHolder.Handler linksDisabledHandler;

    public WebViewInteractionsExtension(WebViewInteractionsViewHolder.Handler linkHandler, WebViewInteractionsViewHolder.Handler linksDisabledHandler) {
        super();
        this.linkHandler = linkHandler;
        this.linksDisabledHandler = linksDisabledHandler;
    }

    /**
     * Runs on every bind, so a rebound holder is given its handler again.
     */
    @Override
    public void didBindViewHolder(Adapter adapter, BindingViewHolder holder, int position) {
        super.didBindViewHolder(adapter, holder, position);

        if (holder instanceof WebViewInteractionsViewHolder) {
            ((WebViewInteractionsViewHolder) holder).setWebViewInteractionsHandler((holder instanceof IFrameViewHolder) ? getLinksDisabledHandler() : getLinkHandler());
        }
    }

    public WebViewInteractionsViewHolder.Handler getLinkHandler() {
        return linkHandler;
    }

    public WebViewInteractionsViewHolder.Handler getLinksDisabledHandler() {
        return linksDisabledHandler;
    }
}

/*
 * Row holder whose content is HTML shown in a ContentWebView. On bind it copies the current
 * interaction handler into the model, stores the model, loads the model's HTML into the web view,
 * and only then runs the generic data-binding step. The web view is resumed when the row attaches
 * to the window and paused when it detaches.
 */
package com.elrito.android.ui.contentrendering;

import androidx.databinding.ViewDataBinding;

import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel;
import com.elrito.android.ui.widget.ContentWebView;

/**
 * A ViewHolder that knows how to:
 *
 *  1. Use data binding to bind the view
 *  2. Have a Web View
 *  3. Handle various {@link WebViewInteractionsViewHolder} events
 *
 */
public abstract class WebViewBindingViewHolder<T extends WebViewViewModel> extends ViewHolder<T>
        implements WebViewInteractionsViewHolder {
    /**
     * Assigned through setWebViewInteractionsHandler; bind copies whatever is held at that moment
     * into the model, so a handler set after bind reaches the model only on the next bind.
     */
    private WebViewInteractionsViewHolder.Handler webViewInteractionsHandler;

    private ContentWebView webView;

    public T viewModel;

    public WebViewBindingViewHolder(ViewDataBinding binding, ContentWebView webView) {
        super(binding);
        this.webView = webView;
    }

    @Override
    public WebViewInteractionsViewHolder.Handler getWebViewInteractionsHandler() {
        return webViewInteractionsHandler;
    }

    @Override
    public void setWebViewInteractionsHandler(WebViewInteractionsViewHolder.Handler webViewInteractionsHandler) {
        this.webViewInteractionsHandler = webViewInteractionsHandler;
    }

    public ContentWebView getWebView() {
        return webView;
    }

    public void setWebView(ContentWebView webView) {
        this.webView = webView;
    }

    public final T getViewModel() {
        return viewModel;
    }

    public final void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void bind(T viewModel) {
        viewModel.setLinkHandler(getWebViewInteractionsHandler());
        setViewModel(viewModel);
        getWebView().setWebViewHtml(viewModel.getHtml());
        super.bind(viewModel);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWebView().onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getWebView().onPause();
    }
}

/*
 * Describes embedded web content by a URL or by inline HTML, with an optional width and height.
 * The sizes are boxed Integers, so null means not given rather than zero. These four values are
 * fixed at construction. Only the link handler can change, and setting it notifies bound views
 * through BR.linkHandler.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import androidx.annotation.Nullable;

import com.elrito.android.ui.contentrendering.BR;
import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder;

public class WebViewViewModel extends ViewModel {

    private final String url;
    private final Integer width;
    private final Integer height;
    private final String html;
    private WebViewInteractionsViewHolder.Handler linkHandler;

    /**
     * Every content field is null; the link handler also stays null until setLinkHandler is
     * called.
     */
    public WebViewViewModel() {
        this(null, null, null, null);
    }

    public WebViewViewModel(@Nullable String url, @Nullable Integer width,
                            @Nullable Integer height, @Nullable String html) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getHtml() {
        return html;
    }

    public WebViewInteractionsViewHolder.Handler getLinkHandler() {
        return linkHandler;
    }

    public void setLinkHandler(WebViewInteractionsViewHolder.Handler value) {
        linkHandler = value;
        notifyPropertyChanged(BR.linkHandler);
    }

}

/*
 * Immutable holder of a quote and its author for binding; both are set once by the constructor and
 * afterwards only read.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class PullQuoteViewModel extends ViewModel {

    private final String author;
    private final String quote;

    public PullQuoteViewModel(String author, String quote) {
        this.author = author;
        this.quote = quote;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getQuote() {
        return this.quote;
    }
}

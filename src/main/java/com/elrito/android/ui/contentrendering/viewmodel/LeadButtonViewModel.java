/*
 * Holds a button's title and target URL, both of which must be non-null. A click is handled by
 * forwarding the URL to the link movement method supplied at that moment.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension;

import kotlin.jvm.internal.Intrinsics;

public class LeadButtonViewModel extends ViewModel {

    private final String title;

    private final String url;

    public LeadButtonViewModel(String title, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Hands the stored url to linkMovementMethod.handleUrl, and what happens next is decided
     * there. Throws if linkMovementMethod is null.
     */
    public void onLeadOutClick(LinkHandlingExtension.LinkMovementMethod linkMovementMethod) {
        Intrinsics.checkNotNullParameter(linkMovementMethod, "linkMovementMethod");
        linkMovementMethod.handleUrl(getUrl());
    }
}

/*
 * Sends a content-view analytics event when the intro of a content screen is scrolled. bindContent
 * copies into public fields the content's id and type, its implicit interest details, and the
 * page-view GUID from the context data. onIntroScrolled later reads those fields and passes them
 * to the UDS content-view tracker, but only when none of them is null. The four other scroll
 * callbacks just forward to the interface's default implementations. bindContent must run before
 * the intro scroll for any event to be sent; until then every field is null and nothing is
 * tracked.
 */
package app.content2;

import app.analytics.AnalyticsEvents;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.ContentType;
import com.elrito.android.mobileapi.model.Interest;
import com.elrito.android.ui.widget.ContentScrollListener;

import multiplatform.uds.cnet.UDS;

import tracking.ContextData;

public final class ContentViewTracker implements ContentScrollListener.EventSubscriber {
    /**
     * Analytics entry point; only its content-view tracker is used here.
     */
    public final UDS uds;

    public String contentId;
    public ContentType contentType;
    public String interestId;
    public String interestName;
    public String interestType;
    public String pageViewGuid;

    public ContentViewTracker(UDS uds) {
        this.uds = uds;
    }

    public final void bindContent(Content content, ContextData contextData) {
        this.contentId = content.getId();
        this.contentType = content.getContentType();
        // A content with no implicit interest leaves the interest id and name null, which stops
        // tracking later.
        this.interestId = content.getImplicitInterest() != null ? content.getImplicitInterest().getId() : null;
        this.interestName = content.getImplicitInterest() != null ? content.getImplicitInterest().getName() : null;
        this.interestType = String.valueOf(content.getImplicitInterest() != null ? content.getImplicitInterest().getType() : null);
        // The GUID is looked up by the string form of the PageViewGUID key; any value that is not
        // a String, a null one included, is stored as null.
        Object value = contextData.getValue(AnalyticsEvents.DataKey.PageViewGUID.toString());
        this.pageViewGuid = value instanceof String ? (String)value : null;
    }

    @Override
    public void onIntroScrolled() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolled(this);
        // Only track once every piece of the view event is known
        if (
                contentId                                  != null &&
                        contentType                                != null &&
                        interestId                                 != null &&
                        interestName                               != null &&
                        interestType                               != null &&
                        pageViewGuid                               != null
        ) {
            // Nothing records that a view was already sent, so every intro-scroll call with all
            // fields set tracks again.
            uds.getContentView().trackView(
                    contentId,
                    contentType.toString(),
                    pageViewGuid,
                    interestId,
                    interestName,
                    interestType
            );
        }
    }

    @Override
    public void onIntroScrolling(float ratio) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolling(this, ratio);
    }

    @Override
    public void onScroll(int deltaX, int deltaY, ContentScrollListener.ScrollDirection direction) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScroll(this, deltaX, deltaY, direction);
    }

    @Override
    public void onScrolledToBottom() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToBottom(this);
    }

    @Override
    public void onScrolledToTop() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToTop(this);
    }
}

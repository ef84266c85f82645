package com.elrito.cnet.contentrendering.viewmodel

import app.analytics.TagQueryRegistry
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import tracking.ContextData
import tracking2.TrackingLinkMovementMethod

/**
 * Lead-out button of the app: the holder hands it the tag queries and the row's tracking data,
 * which go with the click to the tracking link movement method.
 */
open class LeadButtonViewModel(
    title: String,
    url: String,
    var contextData: ContextData? = null,
) : com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel(title, url) {

    var tagQueryProvider: TagQueryRegistry? = null

    override fun onLeadOutClick(linkMovementMethod: LinkHandlingExtension.LinkMovementMethod) {
        // The lead-out is tracked with this row's data when the link is handled.
        (linkMovementMethod as? TrackingLinkMovementMethod)?.setPendingTrackingData(contextData)
        super.onLeadOutClick(linkMovementMethod)
    }
}

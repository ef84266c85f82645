package com.elrito.cnet.contentrendering.viewmodel

import android.content.Context
import app.analytics.TagQueryRegistry
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.cnet.R
import tracking.ContextData
import tracking2.TrackingLinkMovementMethod

/**
 * Listicle item of the app: the offer becomes a lead button ("see at <merchant>"), which shares the
 * item's tag queries and tracking data.
 */
class CnetListicleViewModel(
    context: Context,
    title: String?,
    superlative: String?,
    description: String?,
    linkTitle: String?,
    linkUrl: String?,
    offerUrl: String?,
    offerMerchant: String?,
    offerPrice: Int?,
    imageCredit: String?,
    imageCaption: String?,
    imageUrl: String?,
    imageWidth: Int,
    imageHeight: Int,
) : com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel(
    title, superlative, description, linkTitle, linkUrl, offerUrl, offerMerchant, offerPrice,
    imageCredit, imageCaption, imageUrl, imageWidth, imageHeight
) {
    /** Null when the item has no offer link. */
    val leadButtonViewModel: LeadButtonViewModel? = offerUrl?.takeIf { it.isNotBlank() }?.let { url ->
        val buttonTitle = if (!offerMerchant.isNullOrEmpty()) {
            context.getString(R.string.lead_button_see_merchant, offerMerchant)
        } else {
            context.getString(R.string.lead_button_see_more)
        }
        LeadButtonViewModel(buttonTitle.uppercase(), url)
    }

    var tagQueryProvider: TagQueryRegistry? = null
        set(value) {
            field = value
            leadButtonViewModel?.tagQueryProvider = value
        }

    var contextData: ContextData? = null
        set(value) {
            field = value
            leadButtonViewModel?.contextData = value
        }

    /** A tap on the item's link (linkTitle) goes to the link handling, tracked with this item's data. */
    fun onHyperlinkClick(linkMovementMethod: LinkHandlingExtension.LinkMovementMethod?) {
        val url = linkUrl ?: return
        (linkMovementMethod as? TrackingLinkMovementMethod)?.setPendingTrackingData(contextData)
        linkMovementMethod?.handleUrl(url)
    }
}

package com.elrito.cnet.contentrendering.viewmodel

import android.view.View
import android.widget.TextView
import app.analytics.TagQueryRegistry
import com.elrito.android.mobileapi.model.Product
import tracking.ContextData
import tracking2.TrackingLinkMovementMethod

/** One picture of a gallery article; its lead button is a separate row (GalleryItemLeadButtonViewModel). */
class GalleryItemViewModel(
    title: String?,
    val product: Product?,
    imageUrl: String?,
    imageWidth: Int,
    imageHeight: Int,
    sequenceText: String?,
    caption: String?,
    credit: String?,
) : com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel(
    imageUrl, imageWidth, imageHeight, sequenceText, title, caption, credit, null
) {
    var tagQueryProvider: TagQueryRegistry? = null
    var contextData: ContextData? = null

    /**
     * A tap on the title opens the pictured product's reseller link through the title's link
     * handling, tracked with this item's data. Without a product link it does nothing.
     */
    fun onTitleClick(view: View) {
        val url = product?.reseller?.url ?: return
        val linkMovementMethod = (view as? TextView)?.movementMethod as? TrackingLinkMovementMethod ?: return
        linkMovementMethod.setPendingTrackingData(contextData)
        linkMovementMethod.handleUrl(url)
    }
}

package com.elrito.cnet.contentrendering.viewmodel

import app.analytics.TagQueryRegistry
import com.elrito.android.mobileapi.model.Product
import tracking.ContextData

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
}

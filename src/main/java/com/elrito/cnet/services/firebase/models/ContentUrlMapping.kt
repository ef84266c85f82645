/*
 * Holds a URL mapping built from a content type, an edition and a regex; the content type is kept
 * as the raw JSON string and parsed again on every call.
 */
package com.elrito.cnet.services.firebase.models

import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.bootstrap.UrlMapping
import com.google.gson.annotations.SerializedName

data class ContentUrlMapping(
    @SerializedName("contentType") private val _contentType: String,
    @SerializedName("edition") override var editionId: String,
    override var regex: String,
    override var slug: String? = null
) : UrlMapping {
    override fun getMapType(): UrlMapping.MappableType = ContentType.fromString(_contentType)

    /**
     * Returns the same value as getMapType, typed as ContentType.
     */
    fun getContentType(): ContentType = ContentType.fromString(_contentType)
}

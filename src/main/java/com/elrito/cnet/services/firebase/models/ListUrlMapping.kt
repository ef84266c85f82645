/*
 * Holds a URL mapping built from a list type, an edition and a regex; the JSON keys listType and
 * edition fill _listType and editionId.
 */
package com.elrito.cnet.services.firebase.models

import com.elrito.android.mobileapi.model.ListType
import com.elrito.android.mobileapi.model.bootstrap.UrlMapping
import com.google.gson.annotations.SerializedName

data class ListUrlMapping(
    @SerializedName("listType") private val _listType: String,
    @SerializedName("edition") override var editionId: String,
    override var regex: String,
    override var slug: String? = null
) : UrlMapping {
    /**
     * The map type is the parsed ListType.
     */
    override fun getMapType(): UrlMapping.MappableType = getListType()

    fun getListType(): ListType = ListType.fromString(_listType)
}

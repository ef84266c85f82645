/*
 * A regex paired with an edition id, optional slug and mappable type.
 */
package com.elrito.android.mobileapi.model.bootstrap

interface UrlMapping {

    fun getMapType(): MappableType

    var regex: String

    var slug: String?

    var editionId: String

    interface MappableType
}

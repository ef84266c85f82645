/*
 * Realm-stored URL mapping filled from JSON by Gson, whose content type is kept as its raw string
 * and turned into a ContentType on each read.
 */
package com.elrito.android.mobileapi.model.bootstrap

import com.elrito.android.mobileapi.model.ContentType
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ContentUrlMapping : RealmObject(), UrlMapping {

    override var slug: String? = null

    override lateinit var regex: String

    @SerializedName("edition")
    override lateinit var editionId: String

    /**
     * Realm keeps the raw string; reading contentType or getMapType before this is set throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("contentType")
    lateinit var _contentType: String
    val contentType: ContentType
        get() = ContentType.fromString(_contentType)

    override fun getMapType(): UrlMapping.MappableType {
        return contentType
    }
}

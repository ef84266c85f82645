/*
 * Realm-stored URL mapping for lists, built like the content mapping, whose list type is kept as a
 * raw string and parsed on each read.
 */
package com.elrito.android.mobileapi.model.bootstrap

import com.elrito.android.mobileapi.model.ListType
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class ListUrlMapping : RealmObject(),UrlMapping {

    @SerializedName("listType")
    lateinit var _listType: String

    val listType: ListType
        get() = ListType.fromString(_listType)

    @SerializedName("edition")
    override lateinit var editionId: String

    override lateinit var regex: String

    override var slug: String? = null

    /**
     * Each call parses _listType again through ListType.fromString, so no result is cached.
     */
    override fun getMapType(): UrlMapping.MappableType {
        return listType
    }


}

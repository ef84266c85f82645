/*
 * Realm-stored filter option that exposes its fq string through ListFilter.Value and turns its raw
 * type name into a FilterType on each read.
 */
package com.elrito.android.mobileapi.model.bootstrap

import com.elrito.android.mobileapi.ListFilter
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class FilterValue : RealmObject(), ListFilter.Value {
    private lateinit var fq: String

    override fun getFq(): String = fq

    lateinit var id: String

    lateinit var name: String

    @SerializedName("type")
    lateinit var _type: String

    /**
     * Unrecognised names become FilterType.Unknown through the default argument.
     */
    val type: FilterType
        get() = FilterType.fromString(_type)
}

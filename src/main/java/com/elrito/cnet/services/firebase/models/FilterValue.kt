/*
 * Holds one filter value; Gson reads the JSON key type into _type, and getType converts it to a
 * FilterType on each call.
 */
package com.elrito.cnet.services.firebase.models

import com.elrito.android.mobileapi.ListFilter
import com.elrito.android.mobileapi.model.bootstrap.FilterType
import com.google.gson.annotations.SerializedName

data class FilterValue(
    val id: String,
    val name: String,
    @SerializedName("type") val _type: String,
    private val fq: String
) : ListFilter.Value {
    override fun getFq(): String = fq

    fun getType(): FilterType = FilterType.fromString(_type)
}

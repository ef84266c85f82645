/*
 * Holds an oEmbed chunk with provider details, embed HTML, URL and zero-default dimensions; Gson
 * maps the provider_name and provider_url keys to camel-case properties.
 */
package com.elrito.android.mobileapi.model.chunks

import com.google.gson.annotations.SerializedName

data class OembedData(
    @SerializedName("provider_name") val providerName: String,
    @SerializedName("provider_url") val providerUrl: String,
    val html: String,
    val url: String,
    val width: Int = 0,
    val height: Int = 0
) : ChunkData()

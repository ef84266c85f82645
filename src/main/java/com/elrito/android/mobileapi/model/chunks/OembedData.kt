package com.elrito.android.mobileapi.model.chunks

import ni.c_2

/**
 * Width and height default to 0; the other four fields have no default.
 */
data class OembedData(
    @c_2("provider_name") val providerName: String,
    @c_2("provider_url") val providerUrl: String,
    val html: String,
    val url: String,
    val width: Int = 0,
    val height: Int = 0
) : ChunkData()

package com.elrito.android.mobileapi.oembed

import ni.c_2

/**
 * Width and height default to 0 when not passed, so 0 marks a size that was not given.
 */
data class ImgurImage(
        @field:c_2("provider_url") val providerUrl: String,
        @field:c_2("provider_name") val providerName: String,
        val html: String,
        val type: String,
        val version: String,
        val width: Int = 0,
        val height: Int = 0
)

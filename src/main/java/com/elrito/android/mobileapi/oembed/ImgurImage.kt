/*
 * Carries one oEmbed JSON reply as Gson fills it; SerializedName maps the snake_case keys, and an
 * absent width or height reads 0.
 */
package com.elrito.android.mobileapi.oembed

import com.google.gson.annotations.SerializedName

data class ImgurImage(
        @field:SerializedName("provider_url") val providerUrl: String,
        @field:SerializedName("provider_name") val providerName: String,
        val html: String,
        val type: String,
        val version: String,
        val width: Int = 0,
        val height: Int = 0
)

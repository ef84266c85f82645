/*
 * Gson model of a Facebook video oEmbed reply, field for field the same as FacebookPost, so both
 * parse the same JSON shape but stay separate types for callers.
 */
package com.elrito.android.mobileapi.oembed

import com.google.gson.annotations.SerializedName

data class FacebookVideo(
        @SerializedName("author_name")
        val authorName: String,
        @SerializedName("author_url")
        val authorUrl: String,
        @SerializedName("provider_url")
        val providerUrl: String,
        @SerializedName("provider_name")
        val providerName: String,
        val success: Boolean,
        val html: String,
        val type: String,
        val version: String,
        val url: String,
        val width: Int = 0,
        val height: Int = 0
)

/*
 * Carries one oEmbed JSON reply with author, thumbnail and embed html fields, which Gson fills
 * through SerializedName on the backing fields.
 */
package com.elrito.android.mobileapi.oembed

import com.google.gson.annotations.SerializedName

/**
 * Unlike ImgurImage and InstagramImage it has no width or height, and its thumbnail sizes are
 * String, needing parsing before use.
 */
data class PlaybuzzPoll(
        val version: String,
        val title: String,
        @field:SerializedName("author_name") val authorName: String,
        @field:SerializedName("author_url") val authorUrl: String,
        @field:SerializedName("provider_name") val providerName: String,
        @field:SerializedName("provider_url") val providerUrl: String,
        val type: String,
        val html: String,
        @field:SerializedName("thumbnail_url") val thumbnailUrl: String,
        @field:SerializedName("thumbnail_width") val thumbnailWidth: String,
        @field:SerializedName("thumbnail_height") val thumbnailHeight: String,
        val url: String
)

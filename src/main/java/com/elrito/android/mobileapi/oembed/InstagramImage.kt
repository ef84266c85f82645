/*
 * Carries one oEmbed JSON reply with author, media and thumbnail details, which Gson fills through
 * the SerializedName keys on the backing fields.
 */
package com.elrito.android.mobileapi.oembed

import com.google.gson.annotations.SerializedName

/**
 * Thumbnail width and height are kept as String, so callers must parse them before sizing
 * anything, while width and height are Int and read 0 when absent.
 */
data class InstagramImage(
        val version: String,
        val title: String,
        @field:SerializedName("author_name") val authorName: String,
        @field:SerializedName("author_url") val authorUrl: String,
        @field:SerializedName("author_id") val authorId: Long,
        @field:SerializedName("media_id") val mediaId: String,
        @field:SerializedName("provider_name") val providerName: String,
        @field:SerializedName("provider_url") val providerUrl: String,
        val type: String,
        val html: String,
        @field:SerializedName("thumbnail_url") val thumbnailUrl: String,
        @field:SerializedName("thumbnail_width") val thumbnailWidth: String,
        @field:SerializedName("thumbnail_height") val thumbnailHeight: String,
        val url: String,
        val width: Int = 0,
        val height: Int = 0
)

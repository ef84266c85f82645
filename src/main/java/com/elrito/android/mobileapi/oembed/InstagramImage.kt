package com.elrito.android.mobileapi.oembed

import ni.c_2

/**
 * Thumbnail width and height are Strings, unlike the Int width and height, so parse them before
 * doing arithmetic. Width and height default to 0 when not passed.
 */
data class InstagramImage(
        val version: String,
        val title: String,
        @field:c_2("author_name") val authorName: String,
        @field:c_2("author_url") val authorUrl: String,
        @field:c_2("author_id") val authorId: Long,
        @field:c_2("media_id") val mediaId: String,
        @field:c_2("provider_name") val providerName: String,
        @field:c_2("provider_url") val providerUrl: String,
        val type: String,
        val html: String,
        @field:c_2("thumbnail_url") val thumbnailUrl: String,
        @field:c_2("thumbnail_width") val thumbnailWidth: String,
        @field:c_2("thumbnail_height") val thumbnailHeight: String,
        val url: String,
        val width: Int = 0,
        val height: Int = 0
)

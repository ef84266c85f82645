package com.elrito.android.mobileapi.oembed

import ni.c_2

/**
 * Unlike the other oEmbed types here, this one has no width or height fields. Its thumbnail
 * dimensions are also kept as Strings.
 */
data class PlaybuzzPoll(
        val version: String,
        val title: String,
        @field:c_2("author_name") val authorName: String,
        @field:c_2("author_url") val authorUrl: String,
        @field:c_2("provider_name") val providerName: String,
        @field:c_2("provider_url") val providerUrl: String,
        val type: String,
        val html: String,
        @field:c_2("thumbnail_url") val thumbnailUrl: String,
        @field:c_2("thumbnail_width") val thumbnailWidth: String,
        @field:c_2("thumbnail_height") val thumbnailHeight: String,
        val url: String
)

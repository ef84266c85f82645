/*
 * Holds one JSON video description, with Gson's SerializedName mapping the snake_case keys to
 * camelCase properties.
 */
package com.elrito.android.mobileapi.oembed

import com.google.gson.annotations.SerializedName

/**
 * Width and height are 0 when the JSON lacks them, so a caller can test for 0 before sizing. The
 * thumbnail sizes and isPlus stay strings exactly as they arrive, so callers parse them before
 * doing arithmetic or boolean tests.
 */
data class VimeoVideo(
    val type: String,
    val version: String,
    @SerializedName("provider_name")
    val providerName: String,
    @SerializedName("provider_url")
    val providerUrl: String,
    val title: String,
    @SerializedName("author_name")
    val authorName: String,
    @SerializedName("author_url")
    val authorUrl: String,
    @SerializedName("is_plus")
    val isPlus: String,
    val html: String,
    val duration: Int,
    val description: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String,
    @SerializedName("thumbnail_width")
    val thumbnailWidth: String,
    @SerializedName("thumbnail_height")
    val thumbnailHeight: String,
    @SerializedName("thumbnail_url_with_play_button")
    val thumbnailUrlWithPlayButton: String,
    @SerializedName("upload_date")
    val uploadDate: String,
    @SerializedName("video_id")
    val videoId: Long,
    val uri: String,
    val url: String,
    val width: Int = 0,
    val height: Int = 0
)

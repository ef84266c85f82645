/*
 * A chunk whose only data is a YouTube video id.
 */
package com.elrito.android.mobileapi.model.chunks

data class YoutubeVideoData(
        val videoId: String
) : ChunkData()

/*
 * Video chunk metadata as a ChunkData subtype: id, title and imageUrl are required, optional URLs
 * and text default to null, and sizes and duration default to 0.
 */
package com.elrito.android.mobileapi.model.chunks

data class VideoData(
        val id: String,
        val title: String,
        val credit: String? = null,
        val caption: String? = null,
        val imageUrl: String,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        val duration: Int = 0,
        val mpxId: String? = null,
        val fileUrl: String? = null,
        val adUrl: String? = null,
        val hlsUrl: String? = null,
        val sidecarCaptionsUrl: String? = null
) : ChunkData()

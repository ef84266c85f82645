/*
 * Payload for a gallery chunk; count and image size default to zero, while credit and caption
 * default to null.
 */
package com.elrito.android.mobileapi.model.chunks

data class GalleryData(
    val id: String,
    val title: String,
    val credit: String? = null,
    val caption: String? = null,
    val count: Int = 0,
    val imageUrl: String,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : ChunkData()

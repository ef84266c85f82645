/*
 * Holds one image chunk: a required id and URL, optional title, credit and caption, and dimensions
 * defaulting to zero.
 */
package com.elrito.android.mobileapi.model.chunks

data class ImageData(
    val id: String,
    val title: String? = null,
    val credit: String? = null,
    val caption: String? = null,
    val imageUrl: String,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : ChunkData()

/*
 * Chunk data for an image made of a list of slices, each with its own URL and size.
 */
package com.elrito.android.mobileapi.model.chunks

data class SlicedImageData(
    val id: String,
    val title: String? = null,
    val credit: String? = null,
    val caption: String? = null,
    val slices: List<ImageData> = emptyList()
) : ChunkData() {
    /**
     * Width and height default to 0 when not given.
     */
    data class ImageData(
        val imageUrl: String,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0
    )
}

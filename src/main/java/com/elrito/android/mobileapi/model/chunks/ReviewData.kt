/*
 * Chunk data for an image with id and title; width and height default to 0 when not supplied.
 */
package com.elrito.android.mobileapi.model.chunks

data class ReviewData(
    val id: String,
    val title: String,
    val credit: String? = null,
    val caption: String? = null,
    val imageUrl: String,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : ChunkData()

/*
 * Payload for an embedded-frame chunk; width and height default to zero.
 */
package com.elrito.android.mobileapi.model.chunks

data class IFrameData(
    val src: String,
    val width: Int = 0,
    val height: Int = 0
) : ChunkData()

/*
 * Holds a live stream chunk: a required source, plus dimensions defaulting to zero.
 */
package com.elrito.android.mobileapi.model.chunks

data class LiveStreamData(
    val src: String,
    val width: Int = 0,
    val height: Int = 0,
) : ChunkData()

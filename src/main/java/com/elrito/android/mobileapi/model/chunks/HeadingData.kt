/*
 * Payload for a heading chunk, which carries only its text.
 */
package com.elrito.android.mobileapi.model.chunks

data class HeadingData(
    val text: String
) : ChunkData()

/*
 * Chunk data for a quote whose author is optional and defaults to null.
 */
package com.elrito.android.mobileapi.model.chunks

data class PullQuoteData(
    val quote:String,
    val author: String? = null
) : ChunkData()

/*
 * Payload for a block-quote chunk: its text items, empty by default.
 */
package com.elrito.android.mobileapi.model.chunks

data class BlockQuoteData(
    val items: List<String> = emptyList()
) : ChunkData()

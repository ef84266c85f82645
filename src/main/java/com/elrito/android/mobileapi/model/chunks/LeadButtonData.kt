/*
 * Holds a chunk that pairs a required button title with its URL.
 */
package com.elrito.android.mobileapi.model.chunks

data class LeadButtonData(
    val title: String,
    val url: String
) : ChunkData()

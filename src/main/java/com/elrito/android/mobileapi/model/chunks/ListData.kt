/*
 * Holds a list chunk of text items, empty unless items are given.
 */
package com.elrito.android.mobileapi.model.chunks

data class ListData(
    val items: List<String> = listOf()
) : ChunkData()

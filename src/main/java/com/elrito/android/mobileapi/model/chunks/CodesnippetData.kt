/*
 * Payload for a code-snippet chunk, carried as one HTML string.
 */
package com.elrito.android.mobileapi.model.chunks

data class CodesnippetData(
    val html: String
) : ChunkData()

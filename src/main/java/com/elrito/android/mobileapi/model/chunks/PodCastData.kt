/*
 * Chunk data holding a name and a URL, both required non-null strings.
 */
package com.elrito.android.mobileapi.model.chunks

data class PodCastData(val name:String, val url:String) : ChunkData()

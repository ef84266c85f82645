/*
 * Holds a paragraph chunk that carries nothing but its required text.
 */
package com.elrito.android.mobileapi.model.chunks

data class ParagraphData(val text: String) : ChunkData()

/*
 * Holds a code with its text and a display order that defaults to 0.
 */
package com.elrito.cnet.services.firebase.models

data class DictionaryCode(
    val code: String,
    val text: String,
    val displayOrder: Int = 0
)

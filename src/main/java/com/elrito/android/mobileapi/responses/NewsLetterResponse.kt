/*
 * Holds newsletter names and an opt-out flag, defaulting to an empty list and false.
 */
package com.elrito.android.mobileapi.responses

data class NewsLetterResponse(
    val newsletters: List<String> = emptyList(),
    val optedOut: Boolean = false
)

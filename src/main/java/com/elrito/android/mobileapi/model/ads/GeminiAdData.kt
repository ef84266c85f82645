/*
 * An AdData variant that carries only an ad space string.
 */
package com.elrito.android.mobileapi.model.ads

data class GeminiAdData(
    val adSpace: String
) : AdData()

/*
 * Wraps a single payload of any type together with optional metadata.
 */
package com.elrito.android.mobileapi.responses

import com.elrito.android.mobileapi.model.MetaData

data class ItemResponse<T>(
    val data: T,
    val meta: MetaData? = null
)

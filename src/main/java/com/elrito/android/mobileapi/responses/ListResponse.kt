/*
 * Wraps a list payload, empty by default, together with optional metadata.
 */
package com.elrito.android.mobileapi.responses

import com.elrito.android.mobileapi.model.MetaData

data class ListResponse<T>(val data: List<T> = emptyList(), val meta: MetaData? = null)

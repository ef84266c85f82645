package com.elrito.android.mobileapi.model.ads

/**
 * One ad size from the API's size list, in pixels.
 */
data class Size(val width: Int, val height: Int)

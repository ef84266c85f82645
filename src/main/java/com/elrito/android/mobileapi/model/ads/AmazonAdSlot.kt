/*
 * Describes one Amazon ad slot by its width, height and uuid string.
 */
package com.elrito.android.mobileapi.model.ads

data class AmazonAdSlot (
    val width: Int,
    val height: Int,
    val uuid: String)

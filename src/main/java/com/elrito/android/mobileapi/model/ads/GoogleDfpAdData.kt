/*
 * A Google DFP AdData variant: one required ad unit ID, optional native templates, sizes and
 * params, and Amazon slots that default to empty.
 */
package com.elrito.android.mobileapi.model.ads

data class GoogleDfpAdData(
    val adUnitID: String,
    val nativeTemplateIds: NativeTemplateIds? = null,
    val sizes: List<Size>? = null,
    val params: Map<String, Any>? = null,
    val amazonAdSlots: List<AmazonAdSlot> = listOf()
) : AdData()

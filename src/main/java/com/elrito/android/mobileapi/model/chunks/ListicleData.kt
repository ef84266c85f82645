/*
 * Holds one listicle entry chunk that combines a title, superlative and description with a link, a
 * merchant offer with two price fields, and an image; every constructor parameter has a default,
 * which is null except for the zero dimensions.
 */
package com.elrito.android.mobileapi.model.chunks

data class ListicleData(
    val title: String? = null,
    val superlative: String? = null,
    val description: String? = null,
    val linkTitle: String? = null,
    val linkUrl: String? = null,
    val offerUrl: String? = null,
    val offerMerchant: String? = null,
    val offerPrice: Int? = null,
    val offerPriceExact: Int? = null,
    val imageCredit: String? = null,
    val imageCaption: String? = null,
    val imageUrl: String? = null,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : ChunkData()

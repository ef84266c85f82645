/*
 * Holds a chart chunk's name, explanation, test labels and products; both lists default to empty
 * when not given.
 */
package com.elrito.android.mobileapi.model.chunks

data class PerfChartData(
    val chartName: String,
    val explanation: String,
    val tests: List<String> = emptyList(),
    val products: List<Product> = emptyList()
) : ChunkData() {
    /**
     * Slug is optional, and ratings default to an empty list.
     */
    data class Product(
        val productName: String,
        val slug: String? = null,
        val ratings: List<String> = emptyList()
    )
}

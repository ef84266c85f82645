/*
 * Payload for a chart chunk: a name, optional heading rows and rows of cells.
 */
package com.elrito.android.mobileapi.model.chunks

data class GeekboxChartData(
    val chartName: String,
    val headingRows: String? = null,
    val chart: List<List<String>> = emptyList()
) : ChunkData()

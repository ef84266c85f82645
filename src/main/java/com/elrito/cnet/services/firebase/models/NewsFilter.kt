/*
 * Groups labelled filter values into a list filter exposed through getFilterValues.
 */
package com.elrito.cnet.services.firebase.models

import com.elrito.android.mobileapi.ListFilter

data class NewsFilter(
    val label: String,
    val values: List<FilterValue>
) : ListFilter {
    override fun getFilterValues(): Collection<ListFilter.Value> = values
}

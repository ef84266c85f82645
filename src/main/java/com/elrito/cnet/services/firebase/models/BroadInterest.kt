/*
 * Holds an interest that also acts as a list filter, passing its values to callers through
 * getFilterValues.
 */
package com.elrito.cnet.services.firebase.models

import com.elrito.android.mobileapi.ListFilter

data class BroadInterest(
    val id: String,
    val label: String,
    val type: String,
    val newsletterCode: String? = null,
    val newsletterTitle: String? = null,
    val values: List<FilterValue> = listOf()
) : ListFilter {
    override fun getFilterValues(): Collection<ListFilter.Value> = values

    // Interests are identified by their id alone
    override fun equals(other: Any?): Boolean = when (other) {
        is BroadInterest -> id == other.id
        else -> super.equals(other)
    }

    /**
     * Hashes only the id to match equals, so two interests with the same id but different labels
     * count as one entry in a set.
     */
    override fun hashCode(): Int = id.hashCode()
}

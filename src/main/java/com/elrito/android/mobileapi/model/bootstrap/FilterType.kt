/*
 * Links each filter kind to its wire name, which toString returns and fromString maps back to the
 * enum.
 */
package com.elrito.android.mobileapi.model.bootstrap

enum class FilterType (private val typeName: String) {
    Tag("tag_id"),
    Collection("collection_id"),
    Section("section"),
    Topic("topic_id"),
    Unknown("");

    override fun toString(): String {
        return typeName
    }

    companion object {
        /**
         * Matches exactly and case-sensitively: "topic_id" gives Topic, while "TAG_ID" gives
         * defaultValue.
         */
        fun fromString(typeName: String, defaultValue: FilterType = Unknown): FilterType {
            return values().firstOrNull { it.typeName == typeName } ?: defaultValue
        }
    }
}

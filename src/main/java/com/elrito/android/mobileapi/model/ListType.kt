package com.elrito.android.mobileapi.model

import com.elrito.android.mobileapi.model.bootstrap.UrlMapping

/**
 * Enumeration for lists found in Story List entities
 *
 * @property typeName The string representation of the list type as used in the
 * JSON results.
 */
enum class ListType(private val typeName: String) : UrlMapping.MappableType {
    Collection("collection"),
    Deals("deals"),
    News("news"),
    Pictures("pictures"),
    Products("products"),
    Profile("profile"),
    Section("section"),
    Tag("tag"),
    Topic("topic"),
    /**
     * JSON uses the plural "videos", so the entry name differs from the accepted string.
     */
    Video("videos"),
    /**
     * Fallback for any list type string not matched above.
     */
    Unsupported("");

    override fun toString(): String {
        return typeName
    }

    companion object {
        /**
         * Constructs a [ListType] from the string representation of the specified list
         * type.
         * @param [typeName] The string representation of the desired [ListType].
         * @param [defaultValue] The [ListType] to return if unable to parse a
         * [ListType] from the [typeName] provided.
         */
        fun fromString(typeName: String, defaultValue: ListType = Unsupported): ListType {
            // Exact, case-sensitive match against the JSON strings, not the entry names.
            return values().find { it.typeName == typeName } ?: defaultValue
        }
    }
}

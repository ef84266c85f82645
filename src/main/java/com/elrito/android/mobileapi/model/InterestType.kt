package com.elrito.android.mobileapi.model

/**
 * Enumeration of options for interest type returned by the interest api
 *
 * @property typeName The string representation of the enum.
 */
enum class InterestType(private val typeName: String) {
    Broad("broad"),
    Specific("specific"),
    /**
     * Fallback returned by fromString for any string no other entry matches.
     */
    Unsupported("");

    override fun toString(): String {
        return typeName
    }

    companion object {
        /**
         * Constructs a [InterestType] from the string representation of the interest type
         * specified.
         * @param [typeName] The string representation of the desired interest type.
         * @param [defaultValue] The [InterestType] to return if unable to parse a
         * [InterestType] from the [typeName] provided.
         */
        fun fromString(typeName: String, defaultValue: InterestType = Unsupported): InterestType {
            // Exact, case-sensitive match on the strings above; no trimming or lowercasing.
            return values().find { it.typeName == typeName } ?: defaultValue
        }
    }
}

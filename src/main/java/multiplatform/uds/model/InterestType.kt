/*
 * Maps interest categories to their lowercase wire strings, which a custom serializer handles, and
 * gives a forgiving lookup from a string.
 */
package multiplatform.uds.model

import kotlinx.serialization.Serializable
import multiplatform.uds.serialization.serializer.InterestTypeSerializer

@Serializable(with = InterestTypeSerializer::class)
enum class InterestType(private val value: String) {
    BROAD("broad"),
    GENERAL("general"),
    SPECIFIC("specific"),
    VIDEO("video"),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * An unknown string falls back to defaultValue, so "news" gives GENERAL unless another
         * default is passed.
         */
        fun fromString(
            value: String,
            defaultValue: InterestType = GENERAL,
        ): InterestType = entries.firstOrNull { it.value == value } ?: defaultValue
    }
}

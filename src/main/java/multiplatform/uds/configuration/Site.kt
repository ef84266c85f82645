package multiplatform.uds.configuration

import kotlinx.serialization.Serializable
import multiplatform.uds.serialization.serializer.SiteSerializer

/**
 * Enum for supported sites
 *
 * @property value the string representation for the enumeration
 */
@Serializable(with = SiteSerializer::class)
enum class Site(private val value: String) {
    CNET("cnet"),
    TVGUIDE("tvg"),
    UNSUPPORTED("");

    /**
     * Returns the string representation of the object.
     *
     * @return the string representation of the object.
     */
    override fun toString(): String {
        // Gives the short code rather than the enum name, so TVGUIDE prints "tvg".
        return this.value
    }

    companion object {
        /*
         * Returns a [Site] based on the provided string.
         *
         * @param value the provided string
         * @param defaultValue the default value to be used
         * if its equivalent [Site] cannot be determined
         */
        fun fromString(value: String, defaultValue: Site = UNSUPPORTED): Site {
            // Matching is exact and case-sensitive, so "CNET" or " cnet" yields defaultValue.
            return Site.values().find {
                it.value == value
            }?.also {
                // Returns the match directly; defaultValue applies only when no entry matches.
                return it
            } ?: defaultValue
        }
    }
}

/*
 * Holds a newsletter and a nested enum of registration codes, whose companion builds sets of code
 * strings or Newsletter objects for two groups.
 */
package com.elrito.cnet.services.firebase.models

data class Newsletter(
    val id: String,
    val label: String,
    val fromTechInterest: Boolean
) {
    enum class Registration(private val code: String) {
        CnetInsider("e245"),
        CnetInsiderES("e226"),
        CnetHoy("e231");

        /**
         * Returns the code, so interpolating a constant gives its code rather than its name.
         */
        override fun toString(): String {
            return code
        }

        companion object {
            /**
             * Has same id and labels
             */
            fun es(): Set<Newsletter> = esCodes().map { Newsletter(it, it, false) }
                .toSet()

            fun esCodes(): Set<String> = setOf(CnetInsiderES.code, CnetHoy.code)

            /**
             * Has same id and labels
             */
            fun us(): Set<Newsletter> = usCodes().map { Newsletter(it, it, false) }
                .toSet()

            fun usCodes(): Set<String> = setOf(CnetInsider.code)
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Newsletter) {
            this.id == other.id && this.fromTechInterest == other.fromTechInterest
        } else {
            super.equals(other)
        }
    }

    /**
     * Hashes id and fromTechInterest, the same two fields that equals compares; both ignore label.
     */
    override fun hashCode(): Int = "$id-$fromTechInterest".hashCode()
}

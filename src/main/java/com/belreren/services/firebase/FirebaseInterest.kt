/*
 * Records a labelled interest and its notification flag as a serializable value, with createdAt
 * defaulting to the current time and implicit to false.
 */
package com.belreren.services.firebase

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseInterest(
    val id: String,
    val createdAt: Instant = Clock.System.now(),
    val implicit: Boolean = false,
    val label: String,
    val notificationsEnabled: Boolean,
    val type: String = ""
) {
    /**
     * Lets positional callers pass implicit and type directly after id without supplying an
     * Instant in the second slot; createdAt is then taken from the clock at construction.
     */
    constructor(
        id: String,
        implicit: Boolean,
        label: String,
        notificationsEnabled: Boolean,
        type: String
    ) : this(id, Clock.System.now(), implicit, label, notificationsEnabled, type)
}

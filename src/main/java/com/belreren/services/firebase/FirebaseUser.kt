/*
 * Serializable per-user record: an edition code and two migration flags, each defaulted.
 */
package com.belreren.services.firebase

import kotlinx.serialization.Serializable

@Serializable
data class FirebaseUser(
    val edition: String = "us",
    val localBookmarksMigrated: Boolean = false,
    val interestsMigrated: Boolean = false,
)

package com.belreren.services.firebase

import com.belreren.services.firebase.base.FirebaseDocumentRepository
import json.serialization.b_2
import json.serialization.c_2
import json.serialization.j_2
import hm.d_2

class FirebaseUserRepository : FirebaseDocumentRepository<FirebaseUser> {

    override val app: c_2
        get() = j_2.b(b_2.a)

    /**
     * Rebuilt from uid on every access rather than fixed at construction.
     */
    override val documentPath: String
        get() = "/users/$uid"

    // Yields null when a field is missing or cannot be decoded.
    override fun mapToModel(snapshot: d_2): FirebaseUser? {
        return try {
            FirebaseUser(
                edition = snapshot.get<String>("edition"),
                localBookmarksMigrated = snapshot.get<Boolean>("localBookmarksMigrated"),
                interestsMigrated = snapshot.get<Boolean>("interestsMigrated")
            )
        } catch (e: Throwable) {
            // One bad field discards the whole user rather than just that field.
            null
        }
    }

    suspend fun setBookmarksMigrationComplete() {
        firestore.b(documentPath).d(
            "localBookmarksMigrated" to true
        )
    }

    suspend fun unsetBookmarksMigrationComplete() {
        firestore.b(documentPath).d(
            "localBookmarksMigrated" to false
        )
    }

    suspend fun isBookmarksMigrationComplete(): Boolean {
        // A missing or undecodable document reads as not migrated.
        return get()?.localBookmarksMigrated ?: false
    }

    suspend fun setInterestsMigrationComplete() {
        firestore.b(documentPath).d(
            "interestsMigrated" to true
        )
    }

    suspend fun unsetInterestsMigrationComplete() {
        firestore.b(documentPath).d(
            "interestsMigrated" to false
        )
    }

    suspend fun isInterestsMigrationComplete(): Boolean {
        // Same fallback: no readable user means the migration is still pending.
        return get()?.interestsMigrated ?: false
    }
}

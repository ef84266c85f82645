/*
 * Reads and writes one Firestore document per user, holding the edition and two migration flags.
 * mapToModel turns a snapshot into FirebaseUser. The set and unset methods change one flag in
 * place. The is methods read the record through the inherited get() and fall back to false.
 */
package com.belreren.services.firebase

import com.belreren.services.firebase.base.FirebaseDocumentRepository
import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.app
import dev.gitlive.firebase.firestore.DocumentSnapshot

class FirebaseUserRepository : FirebaseDocumentRepository<FirebaseUser> {

    override val app: FirebaseApp
        get() = Firebase.app

    /**
     * Each user owns one document under the users collection, so uid abc maps to /users/abc.
     */
    override val documentPath: String
        get() = "/users/$uid"

    // Yields null when a field is missing or cannot be decoded.
    override fun mapToModel(snapshot: DocumentSnapshot): FirebaseUser? {
        return try {
            // Any field read that fails discards the whole record, so the data class defaults are
            // never used here.
            FirebaseUser(
                edition = snapshot.get<String>("edition"),
                localBookmarksMigrated = snapshot.get<Boolean>("localBookmarksMigrated"),
                interestsMigrated = snapshot.get<Boolean>("interestsMigrated")
            )
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun setBookmarksMigrationComplete() {
        // update writes only this field and leaves edition and the other flag as stored.
        firestore.document(documentPath).update(
            "localBookmarksMigrated" to true
        )
    }

    suspend fun unsetBookmarksMigrationComplete() {
        firestore.document(documentPath).update(
            "localBookmarksMigrated" to false
        )
    }

    suspend fun isBookmarksMigrationComplete(): Boolean {
        // A missing or unmappable document counts as not migrated.
        return get()?.localBookmarksMigrated ?: false
    }

    suspend fun setInterestsMigrationComplete() {
        firestore.document(documentPath).update(
            "interestsMigrated" to true
        )
    }

    suspend fun unsetInterestsMigrationComplete() {
        firestore.document(documentPath).update(
            "interestsMigrated" to false
        )
    }

    suspend fun isInterestsMigrationComplete(): Boolean {
        return get()?.interestsMigrated ?: false
    }
}

package com.belreren.services.firebase.base

/**
 * A repository that can be used to fetch collections from Firestore
 */
interface FirebaseCollectionRepository<T> : FirebaseRepository<T> {
    fun getCollectionPath(): String

    suspend fun getAll(): List<T> {
        val snapshot = firestore.collection(getCollectionPath()).get()
        // Documents that mapToModel turns into null are dropped from the list.
        return snapshot.documents.mapNotNull { mapToModel(it) }
    }
}

/*
 * Fetches the Firestore document at documentPath and converts it with mapToModel.
 */
package com.belreren.services.firebase.base

interface FirebaseDocumentRepository<T> : FirebaseRepository<T> {
    val documentPath: String

    suspend fun get(): T? {
        val document = firestore.document(documentPath)
        return mapToModel(document.get())
    }
}

package com.belreren.services.firebase.base

interface FirebaseDocumentRepository<T> : FirebaseRepository<T> {
    fun getDocumentPath(): String

    suspend fun get(): T? {
        val document = firestore.document(getDocumentPath())
        // Null whenever mapToModel cannot map the fetched document.
        return mapToModel(document.get())
    }
}

package com.belreren.services.firebase.base

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.app
import dev.gitlive.firebase.auth.auth
import dev.gitlive.firebase.firestore.DocumentSnapshot
import dev.gitlive.firebase.firestore.FirebaseFirestore
import dev.gitlive.firebase.firestore.firestore

/**
 * A repository of the legacy Firebase store: documents of the signed-in user, mapped to models.
 */
interface FirebaseRepository<T> {

    fun mapToModel(snapshot: DocumentSnapshot): T?

    val app: FirebaseApp

    val firestore: FirebaseFirestore
        get() = Firebase.firestore(Firebase.app)

    /**
     * Throws when no user is signed in to the app.
     */
    val uid: String
        get() = Firebase.auth(app).currentUser?.uid
            ?: throw Exception("FirebaseRepository::uid error: User is not authorized")
}

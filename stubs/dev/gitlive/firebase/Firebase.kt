// Stand-in for the gitlive Firebase Kotlin SDK core (dev.gitlive.firebase): named apps with their options.
// Each app holds its own in-memory backend (documents, signed-in user) that the auth, firestore and functions
// stand-ins of this folder share. No network.
package dev.gitlive.firebase

import dev.gitlive.firebase.firestore.LocalDocuments
import kotlinx.coroutines.flow.MutableStateFlow

object Firebase

open class FirebaseException(message: String?, cause: Throwable? = null) : Exception(message, cause)

data class FirebaseOptions(
    val applicationId: String,
    val apiKey: String,
    val databaseUrl: String? = null,
    val gaTrackingId: String? = null,
    val storageBucket: String? = null,
    val projectId: String? = null,
    val gcmSenderId: String? = null,
    val authDomain: String? = null,
)

class FirebaseApp internal constructor(val name: String, val options: FirebaseOptions) {
    /** The app's local backend: its documents and the uid signed in to it. */
    internal val documents = LocalDocuments()
    internal val signedInUid = MutableStateFlow<String?>(null)
}

private val registry = linkedMapOf<String, FirebaseApp>()

const val DEFAULT_APP_NAME = "[DEFAULT]"

fun Firebase.initialize(context: Any?, options: FirebaseOptions, name: String): FirebaseApp =
    synchronized(registry) { registry.getOrPut(name) { FirebaseApp(name, options) } }

fun Firebase.initialize(context: Any?, options: FirebaseOptions): FirebaseApp =
    initialize(context, options, DEFAULT_APP_NAME)

fun Firebase.app(name: String): FirebaseApp =
    synchronized(registry) { registry[name] } ?: throw IllegalStateException("FirebaseApp with name $name doesn't exist.")

/** The default app; made with empty options on first use when nothing initialised it. */
val Firebase.app: FirebaseApp
    get() = synchronized(registry) { registry.getOrPut(DEFAULT_APP_NAME) { FirebaseApp(DEFAULT_APP_NAME, FirebaseOptions("", "")) } }

val Firebase.apps: List<FirebaseApp> get() = synchronized(registry) { registry.values.toList() }

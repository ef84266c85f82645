// Small working replacement for gitlive Cloud Firestore (dev.gitlive.firebase.firestore) as the user-data code
// calls it: documents kept in memory per app (plain maps and lists), read and written by path, with snapshot
// listeners as flows that emit on every change. Values are mapped to and from @Serializable classes through
// kotlinx.serialization JSON.
package dev.gitlive.firebase.firestore

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.FirebaseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer

/**
 * Documents live in the app's LocalDocuments, keyed by path with outer slashes trimmed, each in
 * its own StateFlow; references read and write whole field maps there, and snapshots maps that
 * flow, so a listener gets the current document first and then each change, with a deleted
 * document arriving as a snapshot that does not exist. Values pass through JSON both ways, so a
 * Timestamp that is written comes back as a number of milliseconds, not as a Timestamp as in
 * Firestore.
 */
class FirebaseFirestoreException(message: String?) : FirebaseException(message)

enum class ServerTimestampBehavior { ESTIMATE, NONE, PREVIOUS }

data class Timestamp(val seconds: Long, val nanoseconds: Int)

/** The documents of one app: path (no leading slash) to its fields, each with a change counter for listeners. */
internal class LocalDocuments {
    private val docs = HashMap<String, MutableStateFlow<Map<String, Any?>?>>()

    fun state(path: String): MutableStateFlow<Map<String, Any?>?> =
        synchronized(docs) { docs.getOrPut(path.trim('/')) { MutableStateFlow(null) } }

    fun read(path: String): Map<String, Any?>? = state(path).value

    fun write(path: String, fields: Map<String, Any?>?) {
        state(path).value = fields
    }

    fun children(collection: String): List<String> {
        val prefix = collection.trim('/') + "/"
        return synchronized(docs) {
            docs.filter { (p, s) -> p.startsWith(prefix) && '/' !in p.removePrefix(prefix) && s.value != null }.keys.sorted()
        }
    }
}

internal val codec = Json { ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false }

/** Plain Kotlin value (maps, lists, strings, numbers, booleans, enums as their text) to JSON. */
internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    is Array<*> -> JsonArray(value.map { toJson(it) })
    is Boolean -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Timestamp -> JsonPrimitive(value.seconds * 1000 + value.nanoseconds / 1_000_000)
    else -> JsonPrimitive(value.toString())
}

internal fun fromJson(element: JsonElement): Any? = when (element) {
    is JsonNull -> null
    is JsonObject -> element.mapValues { fromJson(it.value) }
    is JsonArray -> element.map { fromJson(it) }
    is JsonPrimitive -> if (element.isString) element.content else
        element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
}

@Suppress("UNCHECKED_CAST")
internal fun toFields(element: JsonElement): Map<String, Any?> = fromJson(element) as Map<String, Any?>

class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    val exists: Boolean get() = fields != null

    inline fun <reified T> data(serverTimestampBehavior: ServerTimestampBehavior = ServerTimestampBehavior.NONE): T =
        data(serializer<T>(), serverTimestampBehavior)

    // The serverTimestampBehavior argument is ignored here, unlike the library, where it decides
    // how pending server timestamps are read.
    fun <T> data(strategy: KSerializer<T>, serverTimestampBehavior: ServerTimestampBehavior = ServerTimestampBehavior.NONE): T =
        codec.decodeFromJsonElement(strategy, toJson(fields))

    inline fun <reified T> get(field: String): T = get(serializer<T>(), field)

    fun <T> get(strategy: KSerializer<T>, field: String): T =
        codec.decodeFromJsonElement(strategy, toJson(fields?.get(field)))

    fun contains(field: String): Boolean = fields?.containsKey(field) == true
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)

class DocumentReference internal constructor(private val store: LocalDocuments, val path: String) {
    val id: String get() = path.trim('/').substringAfterLast('/')

    suspend fun get(): DocumentSnapshot = DocumentSnapshot(id, store.read(path))

    val snapshots: Flow<DocumentSnapshot> get() = store.state(path).map { DocumentSnapshot(id, it) }

    inline fun <reified T> setValue(data: T, merge: Boolean = false) = set(serializer<T>(), data, merge)

    suspend inline fun <reified T> set(data: T, merge: Boolean = false) = set(serializer<T>(), data, merge)

    fun <T> set(strategy: KSerializer<T>, data: T, merge: Boolean = false) {
        val fields = toFields(codec.encodeToJsonElement(strategy, data))
        store.write(path, if (merge) (store.read(path) ?: emptyMap()) + fields else fields)
    }

    /** Sets the given fields; like Firestore, updating a document that does not exist fails. */
    suspend fun update(vararg fieldsAndValues: Pair<String, Any?>) {
        val current = store.read(path) ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
        store.write(path, current + fieldsAndValues.map { it.first to fromJson(toJson(it.second)) })
    }

    suspend fun delete() = store.write(path, null)
}

class CollectionReference internal constructor(private val store: LocalDocuments, val path: String) {
    fun document(documentPath: String) = DocumentReference(store, path.trim('/') + "/" + documentPath.trim('/'))

    suspend fun get(): QuerySnapshot =
        QuerySnapshot(store.children(path).map { DocumentSnapshot(it.substringAfterLast('/'), store.read(it)) })
}

class FirebaseFirestore internal constructor(private val app: FirebaseApp) {
    fun document(documentPath: String) = DocumentReference(app.documents, documentPath)
    fun collection(collectionPath: String) = CollectionReference(app.documents, collectionPath)
}

fun Firebase.firestore(app: FirebaseApp): FirebaseFirestore = FirebaseFirestore(app)

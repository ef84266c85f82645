// Small working replacement for gitlive Cloud Functions (dev.gitlive.firebase.functions) as the user-data code
// calls it: the user-data service's callables run here, locally, on the app's in-memory documents (see the
// firestore stand-in). The caller is the user signed in to the app, else the payload's anon_id. An unknown
// callable fails as NOT_FOUND. Each callable keeps what it is sent under the caller and answers a short string
// from what it kept.
package dev.gitlive.firebase.functions

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.FirebaseException
import dev.gitlive.firebase.firestore.codec
import dev.gitlive.firebase.firestore.fromJson
import dev.gitlive.firebase.firestore.toJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.time.Duration

/**
 * Calls never leave the process: HttpsCallableReference turns its argument into plain maps and
 * lists through the firestore JSON helpers, then LocalCallables picks the handler by name and
 * reads and writes the app's documents directly. Paths are built from the caller kind (r for a
 * signed-in user, a for an anon_id), the id, and the site and edition found in the payload or its
 * data map, which are empty when absent.
 */
class FirebaseFunctionsException(message: String?, val code: String) : FirebaseException(message)

class HttpsCallableResult internal constructor(val value: Any?) {
    inline fun <reified T> data(): T = data(serializer<T>())
    fun <T> data(strategy: KSerializer<T>): T = codec.decodeFromJsonElement(strategy, toJson(value))
}

class HttpsCallableReference internal constructor(private val app: FirebaseApp, private val name: String) {
    suspend operator fun invoke(): HttpsCallableResult = invoke(null)

    suspend operator fun invoke(data: Any?): HttpsCallableResult {
        @Suppress("UNCHECKED_CAST")
        val payload = (fromJson(toJson(data)) as? Map<String, Any?>) ?: emptyMap()
        // The handler finishes before this returns, and an argument that is not an object is
        // treated as an empty payload.
        return HttpsCallableResult(LocalCallables(app, payload).run(name))
    }
}

class FirebaseFunctions internal constructor(private val app: FirebaseApp) {
    /**
     * The timeout is ignored here; in the library it limits how long the call may run.
     */
    @JvmName("httpsCallable")
    fun httpsCallable(name: String, timeout: Duration? = null) = HttpsCallableReference(app, name)
}

fun Firebase.functions(app: FirebaseApp): FirebaseFunctions = FirebaseFunctions(app)

/** The user-data service's callables, on the documents the user-data code reads. */
private class LocalCallables(private val app: FirebaseApp, private val payload: Map<String, Any?>) {
    private val uid = app.signedInUid.value
    private val anonId = payload["anon_id"] as? String ?: (payload["data"] as? Map<*, *>)?.get("anon_id") as? String
    private val site = payload["site"] as? String ?: (payload["data"] as? Map<*, *>)?.get("site") as? String ?: ""
    private val edition = payload["edition"] as? String ?: (payload["data"] as? Map<*, *>)?.get("edition") as? String ?: ""

    private fun caller(): Pair<String, String> = when {
        uid != null -> "r" to uid
        anonId != null -> "a" to anonId
        else -> throw FirebaseFunctionsException("UNAUTHENTICATED: no user and no anon_id", "UNAUTHENTICATED")
    }

    fun run(name: String): String = when (name) {
        "interestAddRequestedProxy", "tvgInterestAddRequestedProxy" -> addInterests()
        "preferenceAddRequestedProxy" -> addPreferences()
        "airshipAssociationRequestedProxy" -> associateChannel()
        "loginNotify", "logoutNotify" -> recordSession()
        "viewAddRequestedProxy" -> addViews()
        "updateInterestTracking" -> markInterestsTracked()
        else -> throw FirebaseFunctionsException("NOT_FOUND: $name", "NOT_FOUND")
    }

    private fun addInterests(): String {
        val (kind, id) = caller()
        val path = "${kind}_users/$id/site/$site/edition/$edition/${kind}_${site}_interests/summary"
        val doc = app.documents.read(path) ?: emptyMap()
        val active = (doc["active_map"] as? Map<*, *>)?.toMutableMap() ?: mutableMapOf()
        val inactive = (doc["inactive_map"] as? Map<*, *>)?.toMutableMap() ?: mutableMapOf()
        (payload["interests"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach { item ->
            val key = item["id"] as? String ?: return@forEach
            val interest = mapOf(
                "id" to key, "name" to item["name"], "notifications" to (item["notifications"] ?: false),
                "should_fire_tracking" to item["should_fire_tracking"], "type" to item["type"],
            )
            if (item["active"] == true) { active[key] = interest; inactive.remove(key) }
            else { inactive[key] = interest; active.remove(key) }
        }
        app.documents.write(path, doc + mapOf("active_map" to active, "inactive_map" to inactive))
        return "ok"
    }

    /** The login or logout, kept in the order they came; answers how many the user has. */
    private fun recordSession(): String {
        val (kind, id) = caller()
        val data = payload["data"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val path = "${kind}_users/$id/site/$site/edition/$edition/${kind}_${site}_sessions/summary"
        val doc = app.documents.read(path) ?: emptyMap()
        val events = (doc["events"] as? List<*>).orEmpty() + mapOf(
            "action" to data["action"], "event" to payload["event"], "anon_id" to data["anon_id"],
            "channel_id" to data["channel_id"], "platform" to payload["platform"],
        )
        app.documents.write(path, doc + ("events" to events))
        return "${data["action"]} ${events.size}"
    }

    /** Each view under its view_guid; answers how many views the user has. */
    private fun addViews(): String {
        val (kind, id) = caller()
        val collection = "${kind}_users/$id/site/$site/edition/$edition/${kind}_${site}_views"
        (payload["views"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach { view ->
            val guid = view["view_guid"] as? String ?: return@forEach
            app.documents.write("$collection/$guid", view.entries.associate { it.key.toString() to it.value })
        }
        return "views ${app.documents.children(collection).size}"
    }

    /** The interests whose tracking fired no longer ask for it; answers how many were marked. */
    private fun markInterestsTracked(): String {
        val (kind, id) = caller()
        val path = "${kind}_users/$id/site/$site/edition/$edition/${kind}_${site}_interests/summary"
        val doc = app.documents.read(path) ?: emptyMap()
        val ids = (payload["interests"] as? List<*>).orEmpty().filterIsInstance<String>()
        var marked = 0
        fun mark(map: Any?) = (map as? Map<*, *>)?.mapValues { (key, interest) ->
            if (key in ids && interest is Map<*, *>) { marked++; interest + ("should_fire_tracking" to false) } else interest
        }
        val active = mark(doc["active_map"])
        val inactive = mark(doc["inactive_map"])
        if (marked > 0) app.documents.write(path, doc + mapOf("active_map" to active, "inactive_map" to inactive))
        return "tracked $marked"
    }

    private fun addPreferences(): String {
        val (kind, id) = caller()
        val path = "${kind}_preferences/$id"
        val doc = app.documents.read(path) ?: emptyMap()
        val global = (doc["global"] as? Map<*, *>)?.toMutableMap() ?: mutableMapOf()
        (payload["settings"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach { setting ->
            val key = setting["id"] as? String ?: return@forEach
            if (setting["active"] == true) global[key] = setting["value"] else global.remove(key)
        }
        app.documents.write(path, doc + ("global" to global))
        return "ok"
    }

    private fun associateChannel(): String {
        val (kind, id) = caller()
        val channel = payload["channel_id"] as? String
            ?: throw FirebaseFunctionsException("INVALID_ARGUMENT: channel_id", "INVALID_ARGUMENT")
        val path = "${kind}_users/$id"
        val doc = app.documents.read(path) ?: emptyMap()
        val field = "${site}_channel_ids"
        val ids = (doc[field] as? List<*>).orEmpty()
        val sites = (doc["sites"] as? List<*>).orEmpty()
        app.documents.write(path, doc + mapOf(
            field to if (channel in ids) ids else ids + channel,
            "sites" to if (site in sites) sites else sites + site,
        ))
        return "ok"
    }
}

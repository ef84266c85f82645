// Stand-in for gitlive Firebase Remote Config (dev.gitlive.firebase.remoteconfig): no config server, so a
// fetch brings nothing new and every value is the in-app default the app sets (setDefaults), or the type's
// static default (false, 0, "") when it sets none - as Remote Config answers before its first fetch.
package dev.gitlive.firebase.remoteconfig

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.FirebaseException
import dev.gitlive.firebase.app

open class FirebaseRemoteConfigException(message: String?) : FirebaseException(message)

class FirebaseRemoteConfigSettings(
    var fetchTimeoutInSeconds: Long = 60,
    var minimumFetchIntervalInSeconds: Long = 12 * 3600L,
)

class FirebaseRemoteConfigValue internal constructor(private val value: Any?) {
    fun asBoolean(): Boolean = when (value) {
        is Boolean -> value
        is String -> value.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
        is Number -> value.toLong() != 0L
        else -> false
    }
    fun asString(): String = value?.toString() ?: ""
    fun asLong(): Long = (value as? Number)?.toLong() ?: value?.toString()?.toLongOrNull() ?: 0L
    fun asDouble(): Double = (value as? Number)?.toDouble() ?: value?.toString()?.toDoubleOrNull() ?: 0.0
}

class FirebaseRemoteConfig internal constructor() {
    private val defaults = HashMap<String, Any?>()
    val settings = FirebaseRemoteConfigSettings()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(defaults) { defaults.mapValues { FirebaseRemoteConfigValue(it.value) } }

    suspend fun setDefaults(vararg defaults: Pair<String, Any?>) {
        synchronized(this.defaults) { this.defaults.putAll(defaults) }
    }

    suspend fun settings(init: FirebaseRemoteConfigSettings.() -> Unit) {
        settings.init()
    }

    /** There is no server to fetch from: nothing new is activated. */
    suspend fun fetchAndActivate(): Boolean = false

    fun getValue(key: String) = FirebaseRemoteConfigValue(synchronized(defaults) { defaults[key] })

    inline operator fun <reified T> get(key: String): T {
        val value = getValue(key)
        return when (T::class) {
            Boolean::class -> value.asBoolean()
            String::class -> value.asString()
            Long::class -> value.asLong()
            Int::class -> value.asLong().toInt()
            Double::class -> value.asDouble()
            else -> value
        } as T
    }
}

private val configs = HashMap<String, FirebaseRemoteConfig>()

fun Firebase.remoteConfig(app: FirebaseApp): FirebaseRemoteConfig =
    synchronized(configs) { configs.getOrPut(app.name) { FirebaseRemoteConfig() } }

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = remoteConfig(Firebase.app)

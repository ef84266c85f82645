/*
 * Keeps the user's preferences (postal code and region) as JSON in local settings, mirrors them
 * into the observed data value, and reports postal code changes to a callable cloud function.
 * Writes go through setPostalCode and setRegion. Each reads the saved copy, changes it, stores it
 * and then pushes it with updateData. Reads come from snapshots, which follows a Firestore
 * document keyed by the registered or anonymous user id, or falls back to the saved copy when
 * neither id exists.
 */
package multiplatform.uds.modules

import com.russhwolf.settings.set
import dev.gitlive.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.model.GlobalPreferencesData
import multiplatform.uds.model.LocalPreferencesData
import multiplatform.uds.model.PreferencesData
import multiplatform.uds.modules.base.DataObserverModule
import org.kodein.log.Logger

internal class PreferencesModule(
    configuration: Configuration,
    app: dev.gitlive.firebase.FirebaseApp,
    logger: Logger,
) : DataObserverModule<PreferencesData?>(configuration, app, logger) {
    /**
     * Returns null when nothing has been saved under the key.
     */
    fun getSavedPreferences(): PreferencesData? = settings.getStringOrNull("savedPreferences")?.let { json().decodeFromString(it) }

    private fun json(): Json =
        Json {
            // Fields still holding their default values are written too, so the stored JSON always
            // carries every field.
            encodeDefaults = true
        }

    /**
     * Returns true when the call succeeds and false only for FirebaseFunctionsException; any other
     * exception propagates to the caller.
     */
    private suspend fun preferenceAddRequestedProxy(settings: List<Map<String, Any?>>): Boolean {
        val payload: Map<String, Any?> =
            mapOf(
                "edition" to configuration.edition,
                "environment" to configuration.environment,
                "site" to configuration.site,
                "platform" to configuration.platformString(),
                "anon_id" to (if (isNotAuthenticated()) anonymousUID else null),
                "channel_id" to notificationsChannelID,
                "event" to "setting-item-added",
                "settings" to settings,
            )

        logger.info { "preferenceAddRequestedProxy -> payload: $payload" }

        return try {
            val result = functions.httpsCallable("preferenceAddRequestedProxy").invoke(payload)
            logger.info { "preferenceAddRequestedProxy -> result: ${result.data<String>()}" }
            true
        } catch (e: FirebaseFunctionsException) {
            logger.error(e) { "preferenceAddRequestedProxy -> error" }
            false
        }
    }

    /**
     * The observed data starts from the saved copy, so a value is available before any remote
     * snapshot arrives.
     */
    override fun initialValue(): PreferencesData? = getSavedPreferences()

    private fun setSavedPreferences(data: PreferencesData?) =
        settings.set("savedPreferences", data?.let { json().encodeToString(it) })

    /**
     * A region wins over a postal code, so a region of "A, B" is returned even when postal code
     * "12345" is also stored.
     */
    fun getPostalCode(): String? = data.value?.localPreferencesData?.region ?: data.value?.globalPreferencesData?.postalCode

    fun setPostalCode(
        newValue: String?,
        implicit: Boolean = false,
    ) {
        // A value containing a comma is stored as the region instead of a postal code.
        @Suppress("NAME_SHADOWING")
        val newValue: String? =
            if (newValue?.contains(",") == true) {
                logger.info { "setPostalCode -> invalid format, only valid postal codes should be sent. storing region instead. value: $newValue" }
                // For example, "A, B" is stored as the region and the postal code to save becomes
                // null.
                setRegion(newValue)
                null
            } else {
                // A valid postal code clears any stored region, so that getPostalCode then returns
                // the new code.
                setRegion(null)
                newValue
            }

        // The region change above has already been saved, so it is kept even when the postal code
        // itself is unchanged.
        if (getSavedPreferences()?.globalPreferencesData?.postalCode == newValue) {
            logger.info { "setPostalCode -> cancelled, postal code already set. value: $newValue" }
            return
        }

        // The old code is kept so that clearing the postal code still reports the previous value,
        // marked inactive.
        val oldValue = getSavedPreferences()?.globalPreferencesData?.postalCode

        val value: PreferencesData = getSavedPreferences() ?: PreferencesData()
        value.globalPreferencesData = value.globalPreferencesData ?: GlobalPreferencesData()
        value.globalPreferencesData?.postalCode = newValue
        setSavedPreferences(value)
        updateData(value)

        // The report runs in a launched coroutine, so this method returns before the call
        // finishes, and its result is not checked. The setting is active only for a non-empty
        // code.
        launch {
            preferenceAddRequestedProxy(
                listOf(
                    mapOf(
                        "id" to "postal_code",
                        "name" to "postal_code",
                        "value" to (newValue ?: oldValue ?: ""),
                        "active" to
                            if (newValue == null || newValue.isEmpty()) {
                                false
                            } else {
                                true
                            },
                        "implicit" to implicit,
                        "date_created" to Clock.System.now(),
                    ),
                ),
            )
        }
    }

    /**
     * Unlike setPostalCode, this does not report the change to the cloud function.
     */
    fun setRegion(newValue: String?) {
        val value: PreferencesData = getSavedPreferences() ?: PreferencesData()
        value.localPreferencesData = value.localPreferencesData ?: LocalPreferencesData()
        value.localPreferencesData?.region = newValue
        setSavedPreferences(value)
        updateData(value)
    }

    override fun documentPath(
        registeredSuffix: String,
        documentId: String?,
    ): String? =
        when {
            // A registered id takes precedence over an anonymous one. Both arguments are ignored.
            uid != null -> "/r_preferences/$uid"

            anonymousUID != null -> "/a_preferences/$anonymousUID"

            else -> null
        }

    override fun snapshots(): Flow<PreferencesData?> =
        when (val path: String? = documentPath("")) {
            // With no user id, the flow emits the saved copy once and then completes.
            null -> {
                flow {
                    emit(getSavedPreferences())
                }
            }

            else -> {
                logger.info { "snapshotsFlow -> start $path" }

                firestore
                    .document(path)
                    .snapshots
                    .map { snapshot ->
                        (if (snapshot.exists) snapshot.data<PreferencesData>() else null)?.apply {
                            localPreferencesData = getSavedPreferences()?.localPreferencesData
                        } ?: getSavedPreferences()
                    }
            }
        }
}

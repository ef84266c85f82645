/*
 * Serves boolean feature flags from Firebase Remote Config, using the local featuresMap until
 * remote defaults are installed. Construction launches a coroutine that installs the map as
 * defaults, sets the fetch interval and fetches once. Each isFeatureEnabled call starts another
 * background fetch but answers from values already active. Uncaught coroutine failures are
 * published through exceptionFlow.
 */
package featureflag

import dev.gitlive.firebase.Firebase
import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dev.gitlive.firebase.remoteconfig.FirebaseRemoteConfigException
import org.kodein.log.Logger
import org.kodein.log.filter.entry.logStackTrace
import org.kodein.log.filter.entry.minimumLevel
import org.kodein.log.frontend.defaultLogFrontend
import kotlin.coroutines.CoroutineContext

class RemoteFeatureFlagConfiguration(
    firebaseApp: FirebaseApp,
    private val featuresMap: Map<Feature, Boolean>,
    private val isProduction: Boolean,
    debugOn: Boolean,
) : FeatureProvider, CoroutineScope {

    /**
     * Built on first use. With debugOn it logs from DEBUG upward with stack traces; otherwise only
     * ERROR entries pass.
     */
    private val config by lazy {
        Logger(
            Logger.Tag("multiplatform.featureflagging", "RemoteFeatureFlagConfiguration"),
            listOf(defaultLogFrontend),
            if (debugOn) listOf(logStackTrace, minimumLevel(Logger.Level.DEBUG)) else listOf(minimumLevel(Logger.Level.ERROR)),
            emptyList(),
        )
    }

    private val exceptionHandler = object : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler.Key
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Any exception escaping a coroutine launched in this scope is stored here, replacing
            // the previous one seen by exceptionFlow collectors.
            this@RemoteFeatureFlagConfiguration.exceptionState.value = exception
        }
    }

    private val exceptionState: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val exceptionFlow: StateFlow<Throwable?> = exceptionState

    /**
     * SupervisorJob keeps one failed fetch from cancelling the scope, so later launches still run.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.IO + SupervisorJob() + exceptionHandler

    private val remoteConfig = Firebase.remoteConfig(firebaseApp)

    private val defaultsApplied = MutableStateFlow(false)

    init {
        logger.info { "init -> defaults: $featuresMap" }
        launch {
            remoteConfig.setDefaults(
                *featuresMap.map { it.key.featureKey to it.value }.toTypedArray()
            )
            // Set only after setDefaults returns. If setDefaults throws, this stays false and
            // reads keep using featuresMap.
            defaultsApplied.value = true

            remoteConfig.settings {
                // Minimum seconds between real fetches: an hour in production, a minute otherwise.
                minimumFetchIntervalInSeconds = if (isProduction) 3600L else 60L
            }

            remoteConfig.fetchAndActivate()

            logger.info {
                "init -> current: " + featuresMap.map {
                    it.key to remoteConfig.get<Boolean>(it.key.featureKey)
                }
            }
        }
    }

    override fun isFeatureEnabled(feature: Feature): Boolean {
        logger.info { "isFeatureEnabled -> feature: $feature | isComplete: ${feature.isDefaultEnabled}" }
        // Incomplete features are always disabled when isProduction is set
        if (isProduction && !feature.isDefaultEnabled) {
            logger.info { "isFeatureEnabled -> feature: $feature | result: false" }
            return false
        }

        // This refresh does not finish before the value below is read, so any newly fetched values
        // only affect later calls.
        launch {
            try {
                remoteConfig.fetchAndActivate()
            } catch (e: FirebaseRemoteConfigException) {
                logger.error(e)
            }
        }
        val result = if (defaultsApplied.value) {
            remoteConfig.get<Boolean>(feature.featureKey)
        } else {
            // Used before defaults are installed; a feature missing from the map reads as
            // disabled.
            featuresMap[feature] ?: false
        }
        logger.info { "isFeatureEnabled -> feature: $feature | result: $result" }
        return result
    }

    private val Feature.featureKey: String
        get() = "feature_${this.toString().lowercase()}"

    private val logger get() = config
}

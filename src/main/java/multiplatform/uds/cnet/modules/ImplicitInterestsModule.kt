package multiplatform.uds.cnet.modules

import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import multiplatform.uds.cnet.UDS
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.modules.InterestsModule
import multiplatform.uds.modules.base.Module
import yq.g_2

internal class ImplicitInterestsModule(configuration: Configuration,
                                       app: FirebaseApp,
                                       logger: g_2,
                                       private val interestsModule: InterestsModule,
                                       private val delegate: UDS.Delegate): Module(configuration, app, logger) {

    /**
     * Returns true only when the callable completed; false for an empty list or a functions error.
     */
    private suspend fun updateInterestTracking(interestIds: List<String>): Boolean {

        if (interestIds.isEmpty()) {
            logger.a(g_2.c_2.INFO, null, emptyMap())?.let { entry ->
                val message = logger.b("updateInterestTracking -> interestIds list is empty, nothing to do", entry)
                logger.c().forEach { writer -> writer.a(entry, message) }
            }
            return false
        }

        logger.a(g_2.c_2.INFO, null, emptyMap())?.let { entry ->
            val message = logger.b("updateInterestTracking -> interestIds: $interestIds", entry)
            logger.c().forEach { writer -> writer.a(entry, message) }
        }

        val payload =
            mapOf(
                "edition" to configuration.edition,
                "environment" to configuration.environment,
                "site" to configuration.site,
                "platform" to configuration.platformString(),
                "anon_id" to if (isNotAuthenticated) anonymousUID else null,
                "interests" to interestIds
            )

        logger.a(g_2.c_2.INFO, null, emptyMap())?.let { entry ->
            val message = logger.b("updateInterestTracking -> payload: $payload", entry)
            logger.c().forEach { writer -> writer.a(entry, message) }
        }

        return try {

            val result = functions.httpsCallable("updateInterestTracking")(payload)

            logger.a(g_2.c_2.INFO, null, emptyMap())?.let { entry ->
                val message = logger.b("updateInterestTracking -> result: ${result.data<String>()}", entry)
                logger.c().forEach { writer -> writer.a(entry, message) }
            }

            true
        } catch (e: FirebaseFunctionsException) {

            logger.a(g_2.c_2.ERROR, e, emptyMap())?.let { entry ->
                val message = logger.b("updateInterestTracking -> error", entry)
                logger.c().forEach { writer -> writer.a(entry, message) }
            }

            false
        }
    }

    fun initObserver() {
        launch {
            // A null shouldFireTracking counts as false, so those items are neither passed to the
            // delegate nor sent.
            interestsModule.activeItemsFlow
                .map { items -> items.filter { it.shouldFireTracking == true } }
                .collect { interests ->

                for (interest in interests) {
                    logger.a(g_2.c_2.INFO, null, emptyMap())?.let { entry ->
                        val message = logger.b("handleInterestTracking -> interest: $interest", entry)
                        logger.c().forEach { writer -> writer.a(entry, message) }
                    }
                    delegate.handleInterestTracking(interest)
                }

                // Runs on every emission, even an empty one, in which case updateInterestTracking
                // returns early without calling the server. All ids from one emission go in a
                // single request, sent only after every delegate call for that emission.
                updateInterestTracking(interests.map { it.id })

            }
        }
    }
}

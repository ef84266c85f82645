/*
 * Watches the interests module's active items and, on each emission, hands every item flagged for
 * tracking to the delegate one at a time. It then sends all flagged ids in one callable cloud
 * function request, together with edition, environment, site and platform from the configuration.
 * Nothing happens until initObserver starts the collection.
 */
package multiplatform.uds.cnet.modules

import dev.gitlive.firebase.FirebaseApp
import dev.gitlive.firebase.functions.FirebaseFunctionsException
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import multiplatform.uds.cnet.UDS
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.modules.InterestsModule
import multiplatform.uds.modules.base.Module
import org.kodein.log.Logger

internal class ImplicitInterestsModule(configuration: Configuration,
                                       app: FirebaseApp,
                                       logger: Logger,
                                       private val interestsModule: InterestsModule,
                                       private val delegate: UDS.Delegate): Module(configuration, app, logger) {

    private suspend fun updateInterestTracking(interestIds: List<String>): Boolean {

        // An emission with no flagged items sends no request and returns false.
        if (interestIds.isEmpty()) {
            logger.info { "updateInterestTracking -> interestIds list is empty, nothing to do" }
            return false
        }

        logger.info { "updateInterestTracking -> interestIds: $interestIds" }

        val payload =
            mapOf(
                "edition" to configuration.edition,
                "environment" to configuration.environment,
                "site" to configuration.site,
                "platform" to configuration.platformString(),
                "anon_id" to if (isNotAuthenticated) anonymousUID else null,
                "interests" to interestIds
            )

        logger.info { "updateInterestTracking -> payload: $payload" }

        // Only FirebaseFunctionsException becomes false; any other exception reaches the
        // collector.
        return try {

            val result = functions.httpsCallable("updateInterestTracking")(payload)

            logger.info { "updateInterestTracking -> result: ${result.data<String>()}" }

            true
        } catch (e: FirebaseFunctionsException) {

            logger.error(e) { "updateInterestTracking -> error" }

            false
        }
    }

    fun initObserver() {
        launch {
            // The == true check keeps only items whose flag is exactly true.
            interestsModule.activeItemsFlow
                .map { items -> items.filter { it.shouldFireTracking == true } }
                .collect { interests ->

                for (interest in interests) {
                    logger.info { "handleInterestTracking -> interest: $interest" }
                    delegate.handleInterestTracking(interest)
                }

                // The Boolean result is ignored, so a failed request is not retried, and the
                // delegate calls have already run.
                updateInterestTracking(interests.map { it.id })

            }
        }
    }
}

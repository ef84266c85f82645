/*
 * Records content views by sending them to a callable cloud function named viewAddRequestedProxy.
 * trackView logs its arguments, then starts a coroutine that builds a one-view list and hands it
 * to the private sender. The sender wraps the views in a payload of configuration and identity
 * fields, invokes the function and reports success as a Boolean. Both methods read configuration,
 * logger, functions and authentication state that this class does not declare.
 */
package multiplatform.uds.cnet.modules

import dev.gitlive.firebase.functions.FirebaseFunctionsException
import dev.gitlive.firebase.FirebaseApp
import kotlinx.coroutines.launch
import org.kodein.log.Logger
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.modules.base.Module
import kotlinx.datetime.Clock

class ContentViewModule(
    configuration: Configuration,
    app: FirebaseApp,
    logger: Logger
) : Module(configuration, app, logger) {
    /* Sends the viewed content to the viewAddRequestedProxy callable function */
    private suspend fun viewAddRequestedProxy(views: List<Map<String, Any?>>): Boolean {
        // An empty list is rejected before any network call, returning false.
        if (views.isEmpty()) {
            logger.error {
                "viewAddRequestedProxy -> views list IS EMPTY"
            }
            return false
        }
        // anon_id carries anonymousUID only when the user is not authenticated; otherwise it is
        // sent as null.
        val payload = mapOf(
            "edition" to configuration.edition,
            "environment" to configuration.environment,
            "site" to configuration.site,
            "platform" to configuration.platformString(),
            "channel_id" to notificationsChannelID,
            "event" to "view-add",
            "anon_id" to if (isNotAuthenticated) anonymousUID else null,
            "should_fire_tracking" to true,
            "views" to views
        )

        logger.info {
            "viewAddRequestedProxy -> payload: $payload"
        }

        return try {
            // Only FirebaseFunctionsException is caught and turned into false; any other exception
            // propagates out of this suspend function.
            val result = functions.httpsCallable(
                "viewAddRequestedProxy"
            ).invoke(payload)

            logger.info {
                "viewAddRequestedProxy -> result: ${result.data<String>()}"
            }

            true
        } catch (e: FirebaseFunctionsException) {
            logger.error(e) {
                "viewAddRequestedProxy -> error"
            }
            false
        }
    }

    fun trackView(
        contentId: String,
        contentType: String,
        viewGuid: String,
        interestId: String,
        interestName: String,
        interestType: String
    ) {
        logger.info {
            "trackView -> contentId: $contentId " +
                    "| contentType: $contentType " +
                    "| viewGuid: $viewGuid " +
                    "| interestId: $interestId " +
                    "| interestName: $interestName " +
                    "| interestType: $interestType"
        }

        // launch returns at once, so trackView neither waits for the send nor sees its Boolean
        // result.
        launch {
            // Each call sends exactly one view, stamped with the instant the coroutine builds it,
            // not the instant trackView was called.
            val views = listOf(
                mapOf(
                    "edition" to configuration.edition,
                    "site" to configuration.site,
                    "content_entity_id" to contentId,
                    "content_type" to contentType,
                    "view_guid" to viewGuid,
                    "date_created" to Clock.System.now(),
                    "interest" to mapOf(
                        "id" to interestId,
                        "name" to interestName,
                        "type" to interestType
                    )
                )
            )
            viewAddRequestedProxy(views)
        }
    }
}

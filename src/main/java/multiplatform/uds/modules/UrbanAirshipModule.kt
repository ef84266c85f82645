package multiplatform.uds.modules

import dev.gitlive.firebase.firestore.FirebaseFirestoreException
import dev.gitlive.firebase.functions.FirebaseFunctionsException
import dev.gitlive.firebase.FirebaseApp
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.modules.base.Module
import org.kodein.log.Logger

internal class UrbanAirshipModule(
    configuration: Configuration,
    app: FirebaseApp,
    logger: Logger,
    private val userModule: UserModule,
) : Module(
    configuration,
    app,
    logger,
) {

    private suspend fun airshipAssociationRequestedProxy(channelId: String): Boolean {

        // Empty or whitespace-only ids are only logged, never sent to the callable, so the method
        // returns false.
        if (channelId.isEmpty() || channelId.isBlank()) {
            logger.error { "airshipAssociationRequestedProxy -> channelId '$channelId' is invalid" }
        } else {
            val payload = mapOf<String, Any?>(
                "edition" to configuration.edition,
                "environment" to configuration.environment,
                "site" to configuration.site,
                "platform" to configuration.platformString(),
                "channel_id" to channelId,
                "event" to "airship-associate",
                "anon_id" to if (isNotAuthenticated) anonymousUID else null,
            )

            logger.info { "airshipAssociationRequestedProxy -> payload: $payload" }

            try {
                val result = functions
                    .httpsCallable("airshipAssociationRequestedProxy")
                    .invoke(payload)

                logger.info { "airshipAssociationRequestedProxy -> result: ${result.data<String>()}" }

                // True only when the callable returns without a FirebaseFunctionsException; other exceptions
                // propagate to the caller.
                return true
            } catch (exception: FirebaseFunctionsException) {
                logger.error(exception) { "airshipAssociationRequestedProxy -> error" }
            }
        }

        return false
    }

    /**
     * This function checks if the [channelId] of the device has not been associated with the
     * user [uid] account yet. If so, associates it.
     *
     * If [userIsSubscribedToPushNotifications] is false, the call will be aborted.
     * If [channelId] is null, the call will be aborted.
     *
     * @return the result of the association proxy call
     */
    suspend fun setChannelIdIfNeeded(channelId: String?, userIsSubscribedToPushNotifications: Boolean): Boolean {
        if (channelId == null) {
            logger.info { "setChannelIdIfNeeded -> cancelled, null channel id" }
            return false
        }

        // NOT null at this point
        setNotificationsChannelID(channelId)

        // The channel id has already been stored above, so it is kept even when the user has not
        // opted in.
        if (!userIsSubscribedToPushNotifications) {
            logger.info { "setChannelIdIfNeeded -> cancelled, notifications not opted in" }
            return false
        }

        // A failed read counts as "no known ids", so association is still attempted rather than
        // skipped. A missing user document does the same.
        val channelIds = try {
            userModule.get()?.channelIds(configuration)
        } catch (e: FirebaseFirestoreException) {
            logger.error(e) { "setChannelIdIfNeeded::user::get -> error" }
            null
        }

        // make sure this id was not already registered
        return if (channelIds == null || !channelIds.contains(channelId)) {
            logger.info { "setChannelIdIfNeeded -> associating id $channelId" }
            airshipAssociationRequestedProxy(channelId)
        } else {
            logger.info { "setChannelIdIfNeeded -> cancelled, user already associated with channel id $channelId" }
            // False here means "already associated", so a false result does not always signal an
            // error.
            false
        }
    }
}

/*
 * Reads the current user's Firestore document, choosing the registered-user or anonymous-user
 * collection by whether uid is set, and decodes it into UserData, or returns null when the
 * document does not exist.
 */
package multiplatform.uds.modules

import dev.gitlive.firebase.firestore.ServerTimestampBehavior
import dev.gitlive.firebase.FirebaseApp
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.model.UserData
import multiplatform.uds.modules.base.Module
import org.kodein.log.Logger

internal class UserModule(
    configuration: Configuration,
    app: FirebaseApp,
    logger: Logger,
) : Module(
    configuration,
    app,
    logger,
) {

    private fun userDocumentPath() = buildString {
        // A non-null uid always wins; anonymousUID is used only when uid is null.
        if (uid != null) {
            append("/r_users/".plus(uid))
        } else {
            append("/a_users/".plus(anonymousUID))
        }
    }

    /**
     * Gets the [UserData] of the user (anonymous users included)
     * @return [UserData]
     */
    suspend fun get(): UserData? {

        logger.info { "get -> ${userDocumentPath()}" }

        // Firestore failures propagate to the caller.
        val documentSnapshot = firestore
            .document(userDocumentPath())
            .get()

        return if (documentSnapshot.exists) {
            // NONE makes server timestamps that are not yet resolved read as null.
            documentSnapshot.data<UserData>(ServerTimestampBehavior.NONE)
        } else {
            null
        }
    }
}

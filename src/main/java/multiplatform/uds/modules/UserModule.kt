package multiplatform.uds.modules

import hm.ServerTimestampBehavior
import json.serialization.AndroidHolder
import json.serialization.JsonCodec
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.model.UserData
import multiplatform.uds.modules.base.Module
import yq.Logger
import zf.TimestampValue

internal class UserModule(
    configuration: Configuration,
    app: AndroidHolder,
    logger: Logger,
) : Module(
    configuration = configuration,
    app = app,
    logger = logger,
) {

    /**
     * A signed-in uid takes precedence. Otherwise the anonymous document is used, so both kinds of
     * user have a path.
     */
    private fun userDocumentPath() = buildString {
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

        logger.info { message = "get -> ${userDocumentPath()}" }

        val documentSnapshot = firestore
            .document(userDocumentPath())
            .get()

        return if (documentSnapshot.exists) {
            // With NONE, pending server timestamps come back null. A set timestamp becomes a
            // Double, e.g. 2 s and 500000000 ns gives 2000 + 500.0 = 2500.0 ms.
            val source = documentSnapshot.android.getData(
                documentSnapshot.toAndroidBehavior(ServerTimestampBehavior.NONE)
            )
            // timestamps are decoded as milliseconds
            JsonCodec.decode<UserData>(source) { (it as? TimestampValue)?.run { seconds * 1000 + nanos / 1e6 } }
        } else {
            null
        }
    }
}

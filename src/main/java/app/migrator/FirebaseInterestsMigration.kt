package app.migrator

import org.kodein.log.Logger
import app.migration.Migration
import com.belreren.services.firebase.FirebaseInterestRepository
import com.belreren.services.firebase.FirebaseUserRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import multiplatform.uds.cnet.UDS
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestType

class FirebaseInterestsMigration(
    private val uds: UDS,
    private val logger: Logger,
) : Migration {

    /**
     * This name also appears in every log message this migration writes.
     */
    private val migrationName: String = "FirebaseInterests"
    private val userRepository = FirebaseUserRepository()
    private val interestRepository = FirebaseInterestRepository()

    override val name: String get() = migrationName

    override suspend fun run() {
        coroutineScope {
            // Adding interests is deferred until the interests store reports it is ready.
            uds.interests.whenReady {
                launch {
                    // get the firebase interests
                    val firebaseInterests = interestRepository.getAll()
                    // Each stored interest becomes an Interest, with the fourth argument always
                    // false and the type parsed from its string.
                    firebaseInterests.forEach { firebaseInterest ->
                        val interest = Interest(
                            firebaseInterest.id,
                            firebaseInterest.label,
                            firebaseInterest.notificationsEnabled,
                            false,
                            InterestType.fromString(firebaseInterest.type),
                            firebaseInterest.implicit
                        )
                        // Logged only when the logger's filters let an INFO entry through.
                        logger.info { "migration: $name | firebaseInterest: $firebaseInterest -> interest: $interest" }
                        // GENERAL interests are never copied. They are only logged as skipped. All
                        // other types are added with the "native-app-migration" source.
                        if (interest.type != InterestType.GENERAL) {
                            uds.interests.add(interest, "native-app-migration")
                        } else {
                            logger.info { "migration: $name | interest.type is GENERAL, skipping..." }
                        }
                    }
                }
            }
        }
    }

    /**
     * Completion is stored through the user repository. isComplete reads back that same flag.
     */
    override suspend fun markComplete() {
        userRepository.setInterestsMigrationComplete()
    }

    override suspend fun isComplete(): Boolean {
        return userRepository.isInterestsMigrationComplete()
    }
}

/*
 * Builds interest payloads and sends them to a callable Cloud Function chosen by site, and exposes
 * the site's interests summary document as a flow. sendToUds turns added interests into maps
 * marked active and removed ones into maps marked inactive, then joins them into one list for
 * interestAddRequestedProxy together with the event. snapshots asks documentPath to pick between
 * two site-based paths and wraps that document's snapshots in InterestsSnapshotFlow. When no path
 * comes back, it emits a single empty InterestsData instead. The callable name and defaultEvent
 * both depend on configuration.site.
 */
package multiplatform.uds.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import dev.gitlive.firebase.functions.FirebaseFunctionsException
import kotlinx.datetime.Clock
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.configuration.Site
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestsData
import multiplatform.uds.modules.base.BatchableDataModule

public class InterestsModule(
	configuration: Configuration,
	app: dev.gitlive.firebase.FirebaseApp,
	logger: org.kodein.log.Logger
) : BatchableDataModule<InterestsData, Interest>(
	configuration = configuration,
	app = app,
	logger = logger,
) {

	/**
	 * Sends the interests with site, edition, environment, platform and event to the site's
	 * callable. Returns false on an empty list or a caught FirebaseFunctionsException, and true once the call
	 * completes.
	 */
	private suspend fun interestAddRequestedProxy(interests: List<Map<String, Any?>>, event: String): Boolean {
		// sendToUds reaches this branch when both add and remove are empty, so no network call is
		// made.
		if (interests.isEmpty()) {
			logger.error(null) { "interestAddRequestedProxy -> interests list IS EMPTY" }
			return false
		}

		val callableName = when (configuration.site) {
			Site.CNET -> "interestAddRequestedProxy"
			Site.TVGUIDE -> "tvgInterestAddRequestedProxy"
			else -> ""
		}

		// anon_id is set only while isNotAuthenticated and is sent as null otherwise.
		val data = mapOf(
			"edition" to configuration.edition,
			"environment" to configuration.environment,
			"site" to configuration.site,
			"platform" to configuration.platformString(),
			"channel_id" to notificationsChannelID,
			"event" to event,
			"anon_id" to if (isNotAuthenticated) anonymousUID else null,
			"interests" to interests,
		)

		logger.info { "$callableName -> payload: $data" }

		// Only FirebaseFunctionsException is caught, so any other exception propagates to the
		// caller of sendToUds.
		try {
			// invoke encodes the payload map itself before the call.
			val response = functions.httpsCallable(callableName).invoke(data)

			// The response is read as a String only for logging, and its content does not affect
			// the returned true.
			logger.info { "$callableName -> result: ${response.data<String>()}" }
			return true
		} catch (e: FirebaseFunctionsException) {
			logger.error(e) { "$callableName -> error" }
			return false
		}
	}

	/**
	 * The caller picks active. implicit becomes false when the interest's value is null, and
	 * date_created is the time at which the map is built.
	 */
	private fun toMap(interest: Interest, active: Boolean): Map<String, Any?> {
		return mapOf(
			"id" to interest.id,
			"name" to interest.name,
			"active" to active,
			"implicit" to (interest.implicit ?: false),
			"notifications" to interest.notifications,
			"should_fire_tracking" to interest.shouldFireTracking,
			"type" to interest.type,
			"date_created" to Clock.System.now(),
		)
	}

	override fun initialValue(): InterestsData = InterestsData()

	override val defaultEvent: String
		get() {
			val site = configuration.site
			return when (site) {
				Site.CNET -> "tap"
				Site.TVGUIDE -> "tvg-interest-item-added"
				else -> ""
			}
		}

	/**
	 * For example, adding two interests and removing one yields three maps: first the two with
	 * active true, then the one with active false.
	 */
	override suspend fun sendToUds(add: Collection<Interest>, remove: Collection<Interest>, event: String): Boolean {
		return interestAddRequestedProxy(
			interests = add.map { toMap(it, true) } + remove.map { toMap(it, false) },
			event = event
		)
	}

	override fun getData(active: Map<String, Interest>, inactive: Map<String, Interest>): InterestsData {
		return InterestsData(active, inactive)
	}

	override fun snapshots(): Flow<InterestsData> {
		// The two candidate paths differ only in their r_ or a_ prefix; documentPath returns one
		// of them or null.
		val path = documentPath(
			"r_${configuration.site}_interests/summary",
			"a_${configuration.site}_interests/summary"
		)
		return if (path != null) {
			logger.info { "snapshotsFlow -> start $path" }
			InterestsSnapshotFlow(firestore.document(path).snapshots)
		} else {
			// Without a path, a collector receives one empty InterestsData and then the flow
			// completes.
			flow {
				emit(InterestsData())
			}
		}
	}
}

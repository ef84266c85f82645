package multiplatform.uds.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.serializer
import multiplatform.uds.configuration.Configuration
import multiplatform.uds.configuration.Site
import multiplatform.uds.model.Interest
import multiplatform.uds.model.InterestsData
import multiplatform.uds.modules.base.BatchableDataModule

public class InterestsModule(
	configuration: Configuration,
	app: fm.c_2,
	logger: yq.g_2
) : BatchableDataModule<InterestsData, Map<String, Interest>>(
	configuration = configuration,
	app = app,
	logger = logger,
) {

	/**
	 * Sends the interests with site, edition, environment, platform and event to the site's
	 * callable. Returns false on an empty list or a caught rh.n_2, and true once the call
	 * completes.
	 */
	private suspend fun interestAddRequestedProxy(interests: List<Map<String, Any?>>, event: String): Boolean {
		// An empty list returns false before any payload is built or any call is made.
		if (interests.isEmpty()) {
			logger.a(yq.g_2.c_2.ERROR, null, emptyMap())?.let { entry ->
				val message = logger.b("interestAddRequestedProxy -> interests list IS EMPTY", entry)
				logger.c().forEach { it.a(entry, message) }
			}
			return false
		}

		// The callable name depends on the site, so CNET and TVGUIDE reach different endpoints
		// with the same payload.
		val callableName = when (configuration.site) {
			Site.CNET -> "interestAddRequestedProxy"
			Site.TVGUIDE -> "tvgInterestAddRequestedProxy"
			else -> ""
		}

		// anon_id is filled only when not authenticated and is null otherwise.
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

		logger.a(yq.g_2.c_2.INFO, null, emptyMap())?.let { entry ->
			val message = logger.b("$callableName -> payload: $data", entry)
			logger.c().forEach { it.a(entry, message) }
		}

		try {
			val reference = functions.b(callableName).a()
			// Encode the payload; fall back to the generic serializer when none can be resolved for the type
			val encoder = fm.i_2(true, Double.POSITIVE_INFINITY)
			@Suppress("UNCHECKED_CAST")
			val strategy = runCatching { serializer<Map<String, Any?>>() }
				.getOrElse { fm.l_2() } as gq.j_2<Map<String, Any?>>
			encoder.i(strategy, data)
			val response = im.d_2(reference.a(encoder.K()).await())

			logger.a(yq.g_2.c_2.INFO, null, emptyMap())?.let { entry ->
				val message = logger.b(
					"$callableName -> result: ${fm.m(serializer<String>(), response.a().a(), TimestampToMillis)}",
					entry
				)
				logger.c().forEach { it.a(entry, message) }
			}
			return true
		} catch (e: rh.n_2) {
			logger.a(yq.g_2.c_2.ERROR, e, emptyMap())?.let { entry ->
				val message = logger.b("$callableName -> error", entry)
				logger.c().forEach { it.a(entry, message) }
			}
			return false
		}
	}

	/**
	 * date_created is taken when the map is built, so every entry gets the time of this request. A
	 * null implicit is sent as false.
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
			"date_created" to g3.b_2.a.b(),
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
	 * Additions are sent as active and removals as inactive in one request, with additions first.
	 * If both are empty, nothing is sent and the result is false.
	 */
	override suspend fun sendToUds(add: Collection<Interest>, remove: Collection<Interest>, event: String): Boolean {
		return interestAddRequestedProxy(
			interests = add.map { toMap(it, true) } + remove.map { toMap(it, false) },
			event = event
		)
	}

	fun getData(active: Map<String, Interest>, inactive: Map<String, Interest>): InterestsData {
		return InterestsData(active, inactive)
	}

	/**
	 * With no document path, the flow emits one empty InterestsData and completes instead of
	 * listening.
	 */
	override fun snapshots(): Flow<InterestsData> {
		val path = documentPath(
			"r_${configuration.site}_interests/summary",
			"a_${configuration.site}_interests/summary"
		)
		return if (path != null) {
			logger.a(yq.g_2.c_2.INFO, null, emptyMap())?.let { entry ->
				val message = logger.b("snapshotsFlow -> start $path", entry)
				logger.c().forEach { it.a(entry, message) }
			}
			InterestsSnapshotFlow(firestore.b(path).c())
		} else {
			flow {
				emit(InterestsData())
			}
		}
	}
}

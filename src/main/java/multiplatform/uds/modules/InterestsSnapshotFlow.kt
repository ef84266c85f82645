package multiplatform.uds.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.serializer
import multiplatform.uds.model.InterestsData

// Maps each document snapshot to InterestsData, using the initial value when the document is missing.
internal class InterestsSnapshotFlow(
	private val upstream: Flow<hm.d_2>
) : Flow<InterestsData> {

	/**
	 * Every upstream snapshot yields exactly one emission. A missing document is not skipped.
	 */
	private class MappingCollector(
		private val downstream: FlowCollector<InterestsData>
	) : FlowCollector<hm.d_2> {
		override suspend fun emit(value: hm.d_2) {
			val data = if (value.b()) {
				fm.m(
					serializer<InterestsData>(),
					value.a().f(value.c(hm.h_2.NONE)),
					TimestampToMillis
				)
			} else {
				null
			}

			// A null decode result also falls back to an empty InterestsData.
			downstream.emit(
				data ?: InterestsData()
			)
		}
	}

	override suspend fun collect(collector: FlowCollector<InterestsData>) {
		upstream.collect(MappingCollector(collector))
	}
}

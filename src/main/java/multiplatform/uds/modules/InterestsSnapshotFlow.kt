/*
 * Implements Flow directly rather than through operators. collect hands upstream a
 * MappingCollector that wraps the downstream collector, so each snapshot is converted and
 * forwarded as it arrives, within the same collection.
 */
package multiplatform.uds.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import dev.gitlive.firebase.firestore.DocumentSnapshot
import multiplatform.uds.model.InterestsData

// Maps each document snapshot to InterestsData, using the initial value when the document is missing.
internal class InterestsSnapshotFlow(
	private val upstream: Flow<DocumentSnapshot>
) : Flow<InterestsData> {

	private class MappingCollector(
		private val downstream: FlowCollector<InterestsData>
	) : FlowCollector<DocumentSnapshot> {
		override suspend fun emit(value: DocumentSnapshot) {
			// Data is decoded only for existing documents. A missing document is still forwarded
			// as an empty InterestsData rather than skipped.
			val data = if (value.exists) value.data<InterestsData>() else null

			downstream.emit(
				data ?: InterestsData()
			)
		}
	}

	override suspend fun collect(collector: FlowCollector<InterestsData>) {
		upstream.collect(MappingCollector(collector))
	}
}

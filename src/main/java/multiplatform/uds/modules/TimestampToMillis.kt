package multiplatform.uds.modules

import dev.gitlive.firebase.firestore.Timestamp

// Converts timestamp values to milliseconds; any other value yields null.
internal object TimestampToMillis : (Any?) -> Double? {
	/**
	 * The first part is scaled by 1000 and the second is divided by 1e6. For example, 2 and 500000
	 * give 2000.5.
	 */
	override fun invoke(value: Any?): Double? {
		return when (value) {
			is Timestamp -> value.seconds * 1000L + value.nanoseconds / 1e6
			else -> null
		}
	}
}

package multiplatform.uds.modules

// Converts timestamp values to milliseconds; any other value yields null.
internal object TimestampToMillis : (Any?) -> Double? {
	/**
	 * The first part is scaled by 1000 and the second is divided by 1e6. For example, 2 and 500000
	 * give 2000.5.
	 */
	override fun invoke(value: Any?): Double? {
		return when (value) {
			is zf.o_2 -> value.h() * 1000L + value.b() / 1e6
			else -> null
		}
	}
}

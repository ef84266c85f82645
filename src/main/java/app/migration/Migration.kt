package app.migration

/** One step of moving stored user data to its current home; see [Migrator]. */
interface Migration {
    val name: String

    suspend fun run()

    suspend fun markComplete()

    suspend fun isComplete(): Boolean
}

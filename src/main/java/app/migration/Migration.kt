package app.migration

/**
 * One step that moves a signed-in user's data from the legacy store; it runs until marked complete.
 */
interface Migration {
    val name: String
    suspend fun isComplete(): Boolean
    suspend fun run()
    suspend fun markComplete()
}

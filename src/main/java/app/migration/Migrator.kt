package app.migration

/** Runs, in order, each of [migrations] not yet complete, and marks it complete once it has run. */
class Migrator(private val migrations: List<Migration>) {
    suspend fun migrate() {
        for (migration in migrations) {
            if (!migration.isComplete()) {
                migration.run()
                migration.markComplete()
            }
        }
    }
}

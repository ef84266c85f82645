package app.migration

/**
 * Runs, in order, each migration not yet complete, and marks it complete once it has run.
 */
class Migrator(private val migrations: List<Migration>) {
    suspend fun migrate() {
        migrations.forEach { migration ->
            if (!migration.isComplete()) {
                migration.run()
                migration.markComplete()
            }
        }
    }
}

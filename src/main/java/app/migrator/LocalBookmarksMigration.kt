/*
 * Copies each bookmark fetched from the Firebase bookmark repository into the local Bookmarks
 * store and records completion in two places. run does the copy, and markComplete sets one flag on
 * the user repository and another in the local store, keyed by the bookmark repository's uid.
 * isComplete is true only when both flags are set.
 */
package app.migrator

import com.belreren.services.bookmarks.Bookmarks
import com.belreren.services.bookmarks.base.Bookmark
import com.belreren.services.firebase.FirebaseBookmarkRepository
import com.belreren.services.firebase.FirebaseUserRepository
import org.kodein.log.Logger
import app.migration.Migration

class LocalBookmarksMigration(
    private val bookmarks: Bookmarks,
    private val logger: Logger
) : Migration {
    override val name = "LocalBookmarks"
    private val bookmarkRepository = FirebaseBookmarkRepository()
    private val userRepository = FirebaseUserRepository()

    override suspend fun run() {
        // The full list is fetched before anything is added, and an empty list adds nothing.
        val firebaseBookmarks = bookmarkRepository.getAll()
        for (firebaseBookmark in firebaseBookmarks) {
            val bookmark = Bookmark(
                uuid = firebaseBookmark.uuid,
                createdAt = firebaseBookmark.createdAt,
                slug = firebaseBookmark.slug,
                title = firebaseBookmark.title,
                description = firebaseBookmark.description,
                contentType = firebaseBookmark.contentType,
                thumbnailImageUrl = firebaseBookmark.thumbnailImageUrl,
                id = firebaseBookmark.id,
            )
            // A filtered-out log line still leaves the bookmark to be added.
            logger.info { "migration: $name | firebaseBookmark: $firebaseBookmark -> bookmark: $bookmark" }
            // If add throws, the loop stops and any bookmarks already added stay in the store.
            bookmarks.add(bookmark)
        }
    }

    override suspend fun markComplete() {
        logger.info { "migration: $name | markComplete: ${userRepository.uid}" }
        userRepository.setBookmarksMigrationComplete()
        bookmarks.setMigrationComplete(bookmarkRepository.uid)
    }

    override suspend fun isComplete(): Boolean {
        // The && short-circuits, so the local store is not queried when the remote flag is false;
        // a true remote flag with a false local one still gives false.
        val complete = userRepository.isBookmarksMigrationComplete() &&
            bookmarks.isMigrationComplete(bookmarkRepository.uid)

        logger.info { "migration: $name | isComplete: ${userRepository.uid} | $complete" }
        return complete
    }
}

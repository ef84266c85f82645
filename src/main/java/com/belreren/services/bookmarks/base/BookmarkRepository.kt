/*
 * Declares bookmark storage: a flow of the whole list, one-shot reads and edits, and a
 * migration-complete flag kept per uid.
 */
package com.belreren.services.bookmarks.base

import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {

    fun observeAll(): Flow<List<Bookmark>>

    suspend fun getAll(): List<Bookmark>

    suspend fun contains(entityId: String): Boolean

    suspend fun add(bookmark: Bookmark)

    suspend fun remove(bookmark: Bookmark)

    suspend fun isMigrationComplete(uid: String): Boolean

    suspend fun setMigrationComplete(uid: String)
}

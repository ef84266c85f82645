/*
 * Stores each bookmark as a JSON string under its own "bookmark-" key in a Settings store and
 * mirrors them in a StateFlow for observers. The flow is filled once at construction, newest
 * first, then patched in memory by add and remove right after each storage write. getAll rereads
 * storage rather than the flow. Migration flags sit in the same store under separate boolean keys.
 */
package com.belreren.services.bookmarks

import com.belreren.services.bookmarks.base.Bookmark
import com.belreren.services.bookmarks.base.BookmarkRepository
import appcontext.AppContextHolder
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A [BookmarkRepository] implementation for settings-save bookmarks.
 */

internal class SettingsBookmarkRepository(
    private val settings: Settings = SharedPreferencesSettings.Factory(AppContextHolder.getContext()).create("bookmarks")
) : BookmarkRepository {
    /**
     * Read from storage once, at construction; afterwards only add and remove change this value.
     */
    private val observableBookmarkList = MutableStateFlow(getBookmarkList())

    override suspend fun add(bookmark: Bookmark) {
        settings.putString(
            key = "bookmark-${bookmark.uuid}",
            value = Json.encodeToString(bookmark)
        )

        val bookmarks = observableBookmarkList.value.toMutableList()
        // A bookmark whose uuid is already listed still overwrites its stored JSON, but the
        // in-memory list keeps its earlier copy.
        if (bookmarks.map { it.uuid }.contains(bookmark.uuid).not()) {
            bookmarks += bookmark
            // Same newest-first order as the initially loaded list
            observableBookmarkList.value = bookmarks.sortedByDescending { it.createdAt }
        }
    }

    override suspend fun contains(uuid: String): Boolean {
        // A stored empty string counts as absent, matching getBookmarkList, which skips empty
        // values.
        return settings.getString(key = "bookmark-$uuid", defaultValue = "").isNotEmpty()
    }

    override suspend fun getAll(): List<Bookmark> {
        return getBookmarkList()
    }

    override suspend fun isMigrationComplete(key: String): Boolean {
        return settings.getBoolean("migration-complete-$key", false)
    }

    override fun observeAll(): StateFlow<List<Bookmark>> = observableBookmarkList

    override suspend fun remove(bookmark: Bookmark) {
        settings.remove("bookmark-${bookmark.uuid}")

        val bookmarks = observableBookmarkList.value.toMutableList()
        // indexOf yields -1 for an unknown uuid, so the flow stays untouched while the storage key
        // is still removed.
        val index = bookmarks.map { it.uuid }.indexOf(bookmark.uuid)
        if (index >= 0) {
            bookmarks.removeAt(index)
            // Removing one element keeps the existing order, so no re-sort is needed here.
            observableBookmarkList.value = bookmarks
        }
    }

    override suspend fun setMigrationComplete(key: String) {
        settings.putBoolean("migration-complete-$key", true)
    }

    /**
     * Malformed JSON under a bookmark key makes decodeFromString throw, which fails the whole
     * load, including construction.
     */
    private fun getBookmarkList(): List<Bookmark> =
        settings.keys
            .asSequence()
            .filter { it.startsWith("bookmark-") }
            .map { settings.getString(key = it, defaultValue = "") }
            .filterNot { it.isEmpty() }
            .map { Json.decodeFromString<Bookmark>(it) }
            .sortedByDescending { it.createdAt }
            .toList()
}

package com.belreren.services.bookmarks.base;

import java.util.List;

import coroutines.h0_2;

import zo.d_2;

/**
 * Generic repository interface for bookmark persistence.
 */
public interface BookmarkRepository {

    /** Observe all bookmarks as a reactive Flow. */
    wp.d_2<List<Bookmark>> observeAll() throws Exception;

    /** Fetch all bookmarks as a one-shot call. */
    Object getAll(d_2<? super List<Bookmark>> continuation) throws Exception;

    /** Check whether an entry with the given [entityId] is bookmarked. */
    Object contains(
            String entityId,
            d_2<? super Boolean> continuation) throws Exception;

    /** Save a new bookmark. */
    Object add(Bookmark bookmark, d_2<? super h0_2> continuation) throws Exception;

    /** Remove an existing bookmark. */
    Object remove(Bookmark bookmark, d_2<? super h0_2> continuation) throws Exception;

    /** Check if the migration flag is set for [uid]. */
    Object isMigrationComplete(String uid, d_2<? super Boolean> continuation) throws Exception;

    /** Mark the migration as complete for [uid]. */
    Object setMigrationComplete(String uid, d_2<? super h0_2> continuation) throws Exception;
}

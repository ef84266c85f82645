/*
 * Serializable bookmark record whose JSON form is what the repository stores; createdAt drives the
 * newest-first ordering.
 */
package com.belreren.services.bookmarks.base

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Model for a simple bookmark.
 */

@Serializable
data class Bookmark(
    val id: String,
    val contentType: String,
    val createdAt: Instant,
    val description: String,
    val slug: String,
    val thumbnailImageUrl: String,
    val title: String,
    val uuid: String,
) {
    /**
     * Stamps createdAt with the current system time; an earlier time can only come from the
     * primary constructor or from decoding.
     */
    constructor(
        id: String,
        contentType: String,
        description: String,
        slug: String,
        thumbnailImageUrl: String,
        title: String,
        uuid: String,
    ) : this(id, contentType, Clock.System.now(), description, slug, thumbnailImageUrl, title, uuid)
}

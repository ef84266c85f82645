/*
 * Holds one bookmarked content item as a kotlinx-serializable record. The secondary constructor
 * fills createdAt with the current system time when the caller supplies none.
 */
package com.belreren.services.firebase

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the primary constructor, so a decoded bookmark keeps the createdAt
 * stored in the data rather than the time of decoding.
 */
@Serializable
data class FirebaseBookmark(
    val id: String,
    val contentType: String,
    val createdAt: Instant,
    val description: String,
    val slug: String,
    val thumbnailImageUrl: String,
    val title: String,
    val uuid: String,
) {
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

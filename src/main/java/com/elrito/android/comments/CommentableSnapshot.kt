package com.elrito.android.comments

import com.elrito.android.mobileapi.model.Commentable

/**
 * Copies both ids once, so later changes to the source are not seen.
 */
class CommentableSnapshot(private val value: Commentable?) : Commentable {
    override val commentsForumId = value?.commentsForumId
    override val commentsThreadId = value?.commentsThreadId
}

/*
 * Copies a Commentable's forum and thread ids once, at construction; a null source gives null ids.
 */
package com.elrito.android.comments

import com.elrito.android.mobileapi.model.Commentable

class CommentableSnapshot(private val value: Commentable?) : Commentable {
    private val forumId = value?.commentsForumId
    private val threadId = value?.commentsThreadId

    override fun getCommentsForumId() = forumId

    override fun getCommentsThreadId() = threadId
}

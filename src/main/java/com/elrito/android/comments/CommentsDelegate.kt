/*
 * Host-app hooks for the comments screens: subclasses supply the Realm, DisqusAPI, preferences and
 * auth state, and may override the event callbacks, which do nothing by default. Submit, reply,
 * vote and report call disqusAPI and pass any error to the caller's callback. After a successful
 * submit or reply, the returned post goes into the cached thread post list through an async
 * InsertPostTransaction. A successful vote updates the cached post synchronously.
 */
package com.elrito.android.comments

import android.app.Activity
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import com.elrito.android.mobileapi.DisqusAPI
import com.elrito.android.mobileapi.model.UserAuthEntryPoint
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import io.realm.Realm

abstract class CommentsDelegate {
    abstract val realm: Realm
    abstract val disqusAPI: DisqusAPI
    abstract val sharedPreferences: SharedPreferences
    abstract val isAuthenticated: Boolean

    open fun onCommentsViewCreated(commentsActivity: CommentsActivity) = Unit

    open fun onBackButtonTapped(commentsActivity: CommentsActivity) = Unit

    open fun onExpandReplies(commentsActivity: CommentsActivity) = Unit

    open fun onCollapseReplies(commentsActivity: CommentsActivity) = Unit

    open fun onExpandLongComment(commentsActivity: CommentsActivity) = Unit

    open fun onCollapseLongComment(commentsActivity: CommentsActivity) = Unit

    open fun authenticate(activity: Activity, requestCode: Int, entryPoint: UserAuthEntryPoint) {
        "authenticate -> requestCode: $requestCode | entry $entryPoint".let {
        }
    }

    open fun authenticate(fragment: Fragment, requestCode: Int, entryPoint: UserAuthEntryPoint) {
        "authenticate -> requestCode: $requestCode | entry $entryPoint".let {
        }
    }

    open fun writeComment(commentsActivity: CommentsActivity, thread: DisqusThread) {
        "writeComment -> thread: $thread".let {
        }
        WriteCommentFragment.show(commentsActivity)
    }

    open  fun submitComment(commentsActivity: CommentsActivity, thread: DisqusThread, message: String, callback: (Throwable?) -> Unit) {
        "submitComment -> thread: $thread | message: $message".let {
        }
        disqusAPI.disqusPostCreate(thread, message) { post, _, error ->
            callback(error)
            if (error == null) {
                saveInRealm(thread, post)
            }
        }

    }

    open fun writeReply(commentsActivity: CommentsActivity, thread: DisqusThread, replyTo: DisqusPost) {
        "writeReply -> thread: $thread | replyTo: $replyTo".let {
        }
        // A reply to a deleted post is ignored, and no fragment opens.
        if (replyTo.isDeleted.not()) {
            WriteCommentFragment.show(commentsActivity, replyTo)
        }
    }

    open fun submitReply(commentsActivity: CommentsActivity, thread: DisqusThread,  replyTo: DisqusPost, message: String, callback: (Throwable?) -> Unit) {
        "submitReply -> thread: $thread | replyTo: $replyTo | message: $message".let {
        }
        // This follows the same flow as submitComment, with replyTo passed to the API.
        // InsertPostTransaction places the returned post right after the cached post whose id
        // matches its parentId, or first if none matches.
        disqusAPI.disqusPostCreate(thread, message, replyTo) { post, _, error ->
            callback(error)
            if (error == null) {
                saveInRealm(thread, post)
            }
        }
    }

    open fun vote(commentsActivity: CommentsActivity, post: DisqusPost, vote: DisqusAPI.Vote, callback: (Throwable?) -> Unit) {
        "vote -> post: $post | vote: $vote".let {
        }
        // This lambda's post is the API's returned post, which shadows the parameter, and that
        // returned copy is what gets saved.
        disqusAPI.disqusPostVote(post, vote) { post, _, error ->
            callback(error)
            if (error == null) {
                saveInRealm(post, vote)
            }
        }
    }

    /**
     * Inserts only a non-null post, asynchronously, into the DisqusThreadPosts entry keyed by
     * thread.forum and thread.id; if no such entry exists, the transaction changes nothing.
     */
    private fun saveInRealm(thread: DisqusThread, post: DisqusPost?) {
        "saveInRealm -> thread: $thread | post: $post".let {
        }
        post?.let { postToSave ->
            realm.executeTransactionAsync(InsertPostTransaction(thread.forum, thread.id, postToSave), null, null)
        }
    }

    /**
     * Unlike the post insert, this runs synchronously. The returned post is written only if a post
     * with the same id is already stored, so votes on uncached posts are not saved.
     */
    private fun saveInRealm(post: DisqusPost?, vote: DisqusAPI.Vote) {
            "saveInRealm -> post: $post | vote: $vote".let {
            }
            post?.let { postToSave ->
                realm.executeTransaction { transaction ->
                    transaction.where(DisqusPost::class.java)
                        .equalTo("id", postToSave.id)
                        .findFirst()
                        .let{entry -> entry?.also {
                            // Any vote other than Positive sets the liked flag to false.
                            postToSave.isLikedByUser = vote == DisqusAPI.Vote.Positive
                            transaction.insertOrUpdate(postToSave)
                        }
                        }
                    }
                }
    }

    open fun report(commentsActivity: CommentsActivity, post: DisqusPost, reason: DisqusAPI.ReportReason, callback: (Throwable?) -> Unit) {
        "report -> post: $post | reason: $reason".let {
        }
        // ErrorCallbackAdapter drops the report response's post and metadata and forwards only the
        // error.
        disqusAPI.disqusPostReport(post, reason, ErrorCallbackAdapter(callback))
    }

    open fun onCommentsOrderByChanged(commentsActivity: CommentsActivity, thread: DisqusThread, orderBy: DisqusAPI.OrderBy) {
        "writeComment -> thread: $thread | orderBy: $orderBy".let {
        }
    }
}

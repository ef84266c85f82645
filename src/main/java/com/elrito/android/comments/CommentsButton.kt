/*
 * Shows a Commentable's Disqus comment count and opens CommentsActivity for its thread. Assigning
 * commentable or commentsDelegate runs updateCommentsCount, which starts a thread lookup through
 * the delegate's disqusAPI only when none is pending, and tracks it in networkCall. When the
 * response arrives, disqusThread is filled, and a non-null thread is saved to the delegate's
 * Realm. Without an error, the count text is also set. A later tap then opens the comments.
 */
package com.elrito.android.comments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrito.android.comments.databinding.CommentsButtonBinding
import com.elrito.android.mobileapi.model.Commentable
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import retrofit2.Call
import kotlin.properties.Delegates

class CommentsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "CommentButton"
    }

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val viewBinding = CommentsButtonBinding.inflate(layoutInflater, this, true)

    /**
     * A fetch needs both the delegate and a commentable, so assigning either one re-runs the
     * lookup attempt.
     */
    var commentsDelegate: CommentsDelegate? by Delegates.observable<CommentsDelegate?>(null) { _, _, _ ->
        updateCommentsCount()
    }

    var commentable: Commentable? = null
        set(value) {
            // Keeps a copy of the ids instead of the given instance
            field = value?.let { CommentableSnapshot(it) }
            // A pending lookup and the known thread belong to the previous item, so both are dropped.
            cancel()
            disqusThread = null
            // A null value clears the property, so no fetch runs until a commentable is given.
            updateCommentsCount()
        }

    /**
     * Thread from the last lookup response; null until a lookup returns one, and reset when the
     * commentable changes.
     */
    private var disqusThread: DisqusThread? = null

    /**
     * In-flight lookup; while it is non-null, no new request starts.
     */
    private var networkCall: Call<DisqusThread>? = null

    init {
        viewBinding.root.setOnClickListener {
            // Tapping before the thread is known fetches it and opens the comments once that
            // lookup succeeds.
            if (disqusThread != null) {
                showComments()
            } else {
                updateCommentsCount(true)
            }
        }
    }

    private fun setNetworkCall(networkCall: Call<DisqusThread>?) {
        this.networkCall = networkCall
        viewBinding.isLoading = networkCall != null
    }

    private fun showComments() {
        "showComments -> disqusThread: $disqusThread".let {
        }
        disqusThread?.let { disqusThread ->
            commentsDelegate?.let { commentsDelegate ->
                CommentsActivity.start(context, commentsDelegate, disqusThread)
            }
        }
    }

    private fun updateCommentsCount(showCommentsActivity: Boolean = false) {
        "updateCommentsCount -> commentable: ${commentable?.commentsForumId} | ${commentable?.commentsThreadId}".let {
        }
        // Loading stays on while no thread is known, even when a missing delegate or commentable
        // keeps any request from being sent.
        viewBinding.isLoading = disqusThread == null
        if (networkCall == null) {
            commentable?.let { newCommentable ->
                setNetworkCall(commentsDelegate?.disqusAPI?.disqusThreadDetails(newCommentable) { newDisqusThread, _, error ->
                    if (commentable !== newCommentable) return@disqusThreadDetails
                    if (newDisqusThread != null) {
                        // Persists the thread asynchronously, with no success or error callbacks.
                        commentsDelegate?.realm?.executeTransactionAsync({ realm -> realm.insertOrUpdate(newDisqusThread) }, null, null)
                    }
                    disqusThread = newDisqusThread
                    setNetworkCall(null)
                    if (error == null) {
                        // A thread without a count shows 0.
                        viewBinding.commentsCount.text = disqusThread?.count?.toString() ?: 0.toString()
                        if (showCommentsActivity) {
                            showComments()
                        }
                    }
                })
            }
        }
    }

    /**
     * Aborts the running lookup, if any, and clears the loading flag.
     */
    fun cancel() {
        networkCall?.cancel()
        setNetworkCall(null)
    }
}

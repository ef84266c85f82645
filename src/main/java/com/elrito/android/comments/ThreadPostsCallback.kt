/*
 * Handles the result of a thread-posts request for CommentsActivity. An error is shown in a toast;
 * posts are written to Realm asynchronously, and setupAdapter runs only after that write commits.
 * The optional callback and the clearing of the pending call happen right away, before the write
 * finishes.
 */
package com.elrito.android.comments

import android.widget.Toast

import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts

import io.realm.Realm

internal class ThreadPostsCallback(
        private val activity: CommentsActivity,
        private val callback: ((Boolean) -> Unit)?
): (DisqusThreadPosts?, MetaData?, Throwable?) -> Unit  {

    override fun invoke(posts: DisqusThreadPosts?, data: MetaData?, e: Throwable?) {
        handleResult(posts, e)
    }

    private fun handleResult(posts: DisqusThreadPosts?, e: Throwable?) {
        if (e != null) {
            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
        } else if (posts != null) {
            CommentsActivity.commentsDelegate.realm.executeTransactionAsync(
                    Realm.Transaction { realm -> realm.insertOrUpdate(posts) },
                    Realm.Transaction.OnSuccess { activity.setupAdapter() })
        }

        // Reports success whenever there is no error, even if posts is null.
        callback?.invoke(e == null)

        activity.setNetworkCall(null)
    }
}

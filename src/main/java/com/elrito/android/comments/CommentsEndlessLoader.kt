/*
 * Pages in more posts of a comment thread as a RecyclerView scrolls down. Loading starts when the
 * last visible item comes within triggerThreshold items of the end and the stored page's cursor
 * reports more posts. The next page is requested through the delegate's API with that cursor.
 * PostsTransaction then merges the result into Realm. A non-null networkCall blocks a second
 * request until the callback clears it or cancel is called, and isLoading is copied into a
 * LoadingAdapter when scrolling stops or settles.
 */
package com.elrito.android.comments

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrito.android.mobileapi.DisqusAPI
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts
import io.realm.Realm
import retrofit2.Call

internal class CommentsEndlessLoader(
        private val commentsDelegate: CommentsDelegate,
        private val disqusThread: DisqusThread,
        private val orderBy: DisqusAPI.OrderBy?,
        private val triggerThreshold: Int = 10
) : RecyclerView.OnScrollListener() {

    /**
     * Set by fetchComments; cleared on a request error, a failed transaction, or inside the
     * transaction once a page is merged.
     */
    private var isLoading = false

    private var networkCall: Call<DisqusThreadPosts>? = null

    /**
     * Looks up the stored record by forum and thread id together; it is null until a first page
     * has been saved.
     */
    private fun getDisqusThreadPosts(): DisqusThreadPosts? {
        val realm = commentsDelegate.realm
        return realm.where(DisqusThreadPosts::class.java).run {
            equalTo("forum", disqusThread.forum)
            equalTo("thread", disqusThread.id)
            findFirst()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if ((newState == RecyclerView.SCROLL_STATE_IDLE) ||
                (newState == RecyclerView.SCROLL_STATE_SETTLING)) {

            (recyclerView.adapter as? LoadingAdapter)?.run {
                // Copied only while idle or settling, so the adapter's loading indicator does not
                // change during a drag.
                isLoadingMore = isLoading
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls and horizontal-only scrolls never start a fetch.
        if (dy <= 0) {
            return
        }

        val layoutManager = recyclerView.layoutManager

        // Loading starts once the last visible item passes this position
        val minThreshold = layoutManager?.itemCount?.minus(triggerThreshold) ?: 0
        // With 25 items and the default threshold of 10, minThreshold is 15, so loading starts
        // once item 16 is the last visible one; lists of 10 items or fewer give zero or less and
        // never load.
        if (minThreshold > 0) {
            // For staggered grids, the largest of the per-span last positions is used; any other
            // layout manager gives 0, which never passes the threshold.
            val lastGlobalPosition = when(layoutManager) {
                is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
                is StaggeredGridLayoutManager ->
                    layoutManager.findLastVisibleItemPositions(null).max() ?: 0
                else -> 0
            }

            val shouldLoadMore = (lastGlobalPosition > minThreshold) &&
                    (getCursor()?.hasNext == true)

            // Allows only one request at a time.
            if (shouldLoadMore && (networkCall == null)) {
                fetchComments()
            }
        }
    }

    private fun onFetchResult(posts: DisqusThreadPosts?, error: Throwable?) {
        when {
            error != null -> {
                Log.e(TAG, "fetchComments -> error: $error")
                isLoading = false
            }
            posts != null -> {
                try {
                    commentsDelegate.realm.executeTransaction(PostsTransaction(this, posts))
                }
                catch (e: Exception) {
                    Log.e(TAG, "fetchComments -> exception: $e")
                    isLoading = false
                }
            }
        }

        // Cleared after every result, including failures, so the next downward scroll can try
        // again.
        networkCall = null
    }

    private fun fetchComments() {
        isLoading = true
        networkCall = commentsDelegate.disqusAPI.disqusThreadPosts(
                disqusThread,
                by = orderBy,
                cursor = getCursor()) { posts, _, error ->
            onFetchResult(posts, error)
        }
    }

    /**
     * Read again from Realm on each call, so it always reflects the most recently merged page.
     */
    private fun getCursor() = getDisqusThreadPosts()?.cursor

    fun cancel() {
        networkCall?.cancel()
        networkCall = null
    }

    /**
     * Appends a fetched page to the thread's stored posts, skipping posts already stored, and keeps
     * the page's cursor for the next fetch. A thread with nothing stored yet stores the page as is.
     */
    private class PostsTransaction(
            private val loader: CommentsEndlessLoader,
            private val page: DisqusThreadPosts
    ) : Realm.Transaction {

        override fun execute(realm: Realm) {
            val stored = realm.where(DisqusThreadPosts::class.java)
                    .equalTo("forum", page.forum)
                    .equalTo("thread", page.thread)
                    .findFirst()
            if (stored == null) {
                realm.insertOrUpdate(page)
            } else {
                // Deduplicates by id: if ids a and b are stored and the page brings b and c, only
                // c is appended.
                val storedIds = stored.posts.map { it.id }.toSet()
                stored.posts.addAll(page.posts.filter { it.id !in storedIds })
                stored.cursor = page.cursor
                realm.copyToRealmOrUpdate(stored)
            }
            loader.isLoading = false
        }
    }

    interface LoadingAdapter {
        var isLoadingMore: Boolean
    }

    companion object {
        const val TAG = "CommentsEndlessLoader"
    }

}

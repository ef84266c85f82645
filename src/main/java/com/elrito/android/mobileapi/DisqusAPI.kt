/*
 * Declares the comment-thread client: fetching the current author, resolving the thread for a
 * Commentable, paging that thread's posts, and creating, voting on and reporting posts. Every
 * method returns a retrofit2 Call and takes an optional callback that receives a result, MetaData
 * or a Throwable. The calls form a chain: a DisqusThread, such as the one disqusThreadDetails
 * yields, is needed for paging and posting, and a DisqusPost from those results is needed for
 * voting and reporting. The nested enums turn UI choices into the string or number values sent
 * with these calls.
 */
package com.elrito.android.mobileapi

import com.elrito.android.mobileapi.model.Commentable
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.disqus.DisqusAuthor
import com.elrito.android.mobileapi.model.disqus.DisqusCursor
import com.elrito.android.mobileapi.model.disqus.DisqusPost
import com.elrito.android.mobileapi.model.disqus.DisqusThread
import com.elrito.android.mobileapi.model.disqus.DisqusThreadPosts

import retrofit2.Call

interface DisqusAPI {
    enum class ReportReason(val value: String) {
        Harassment("HARASSMENT"),
        Spam("SPAM"),
        InappropriateContent("INAPPROPRIATE_CONTENT"),
        Threat("THREAT"),
        Impersonation("IMPERSONATION"),
        PrivateInformation("PRIVATE_INFORMATION"),
        Disagree("DISAGREE");

        companion object {
            /**
             * Matches the exact wire value and returns null when nothing matches, so "spam" in
             * lower case yields null.
             */
            fun fromString(value: String): ReportReason? {
                return values().firstOrNull { it.value == value }
            }
        }
    }

    enum class Vote(val value: Int) {
        Positive(1),
        Negative(-1),
        Neutral(0);

        companion object {
            /**
             * Unlike the other lookups this never returns null: an unknown number such as 5 falls
             * back to Neutral.
             */
            fun fromInt(value: Int): Vote {
                return values().firstOrNull { it.value == value } ?: Neutral
            }
        }

        /**
         * Prints the numeric value, so Positive becomes "1" and Negative becomes "-1" wherever the
         * vote is turned into text.
         */
        override fun toString(): String {
            return value.toString()
        }
    }

    enum class OrderBy(val value: String) {
        /**
         * Newest and Oldest are sort directions, while Best maps to "popular"; toString returns
         * these strings, and fromString returns null for any other string.
         */
        Newest("desc"),
        Oldest("asc"),
        Best("popular");

        companion object {
            fun fromString(value: String): OrderBy? {
                return values().firstOrNull { it.value == value }
            }
        }

        override fun toString(): String {
            return value
        }
    }

    fun disqusUser(callback: ((DisqusAuthor?, MetaData?, Throwable?) -> Unit)? = null): Call<DisqusAuthor>

    fun disqusThreadDetails(commentable: Commentable, callback: ((DisqusThread?, MetaData?, Throwable?) -> Unit)? = null): Call<DisqusThread>

    /**
     * by, limit and cursor all default to null, so a caller can ask for the first page with only a
     * thread.
     */
    fun disqusThreadPosts(
        thread: DisqusThread,
        by: OrderBy? = null,
        limit: Int? = null,
        cursor: DisqusCursor? = null,
        callback: ((DisqusThreadPosts?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<DisqusThreadPosts>

    fun disqusPostCreate(
        thread: DisqusThread,
        message: String,
        parent: DisqusPost? = null,
        callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<DisqusPost>

    fun disqusPostVote(
        post: DisqusPost,
        vote: Vote,
        callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<DisqusPost>

    fun disqusPostReport(
        post: DisqusPost,
        reason: ReportReason,
        callback: ((DisqusPost?, MetaData?, Throwable?) -> Unit)? = null
    ): Call<DisqusPost>
}

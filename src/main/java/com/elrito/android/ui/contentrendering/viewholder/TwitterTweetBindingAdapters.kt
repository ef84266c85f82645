/*
 * Binds a tweet by id into a container. A null id does nothing. Otherwise the container is cleared
 * and shown, and the Twitter SDK's asynchronous callback then either adds a TweetView for the
 * fetched tweet or hides the container and logs the error.
 */
package com.elrito.android.ui.contentrendering.viewholder

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetui.TweetUtils
import com.twitter.sdk.android.tweetui.TweetView

object TwitterTweetBindingAdapters {
    private const val TAG = "TwitterTweetViewModel"

    /**
     * Loads the tweet with [tweetId] into [container]; the container is hidden if loading fails.
     */
    @JvmStatic
    fun loadTweet(
        container: ConstraintLayout,
        tweetId: Long? = null
    ) {
        tweetId?.let {
            // Clearing and showing first removes a tweet from an earlier bind and undoes a hide
            // left by an earlier failure.
            container.removeAllViewsInLayout()
            container.visibility = View.VISIBLE

            TweetUtils.loadTweet(
                tweetId,
                object : Callback<Tweet>() {
                    override fun success(result: Result<Tweet>) {
                        container.addView(TweetView(container.context, result.data))
                    }

                    override fun failure(e: TwitterException) {
                        container.visibility = View.GONE
                        Log.e(TAG, "error: ${e.message}")
                    }
                }
            )
        }
    }
}

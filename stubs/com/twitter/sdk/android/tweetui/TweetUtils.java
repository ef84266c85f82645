// Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): a plain stand-in. Tweets cannot be
// fetched on this host, so every load fails on the main looper and the embed keeps its placeholder.
// Only the members the app calls.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public final class TweetUtils {

    private TweetUtils() {
    }

    /** No Twitter service here: the load fails on the main looper. */
    public static void loadTweet(long tweetId, Callback<Tweet> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
            callback.failure(new TwitterException("Tweet " + tweetId + " is not available")));
    }
}

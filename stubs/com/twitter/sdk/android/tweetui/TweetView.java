// Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): a plain stand-in. Tweets cannot be
// fetched on this host, so every load fails on the main looper and the embed keeps its placeholder.
// Only the members the app calls.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends TextView {

    public TweetView(Context context, Tweet tweet) {
        super(context);
        setTweet(tweet);
    }

    public void setTweet(Tweet tweet) {
        setText(tweet != null ? "Tweet " + tweet.id : "");
    }
}

// Stand-in for Twitter Kit (com.twitter.sdk.android, not served here): a plain stand-in. Tweets cannot be
// fetched on this host, so every load fails on the main looper and the embed keeps its placeholder.
// Only the members the app calls.
package com.twitter.sdk.android.core.models;

public class Tweet {

    public final long id;

    public Tweet(long id) {
        this.id = id;
    }
}

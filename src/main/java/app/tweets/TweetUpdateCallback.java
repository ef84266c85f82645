/*
 * Relays results to an optional delegate, first pushing each successful result's value into the
 * tweet store and then into the tweet view; failures are only forwarded.
 */
package app.tweets;

import mj.q_2;

public class TweetUpdateCallback extends hj.c_2<q_2> {
    public final TweetView tweetView;
    public final TweetStore tweetStore;
    public final hj.c_2<q_2> delegate;

    public TweetUpdateCallback(TweetView tweetView, TweetStore tweetStore, hj.c_2<q_2> delegate) {
        this.tweetView = tweetView;
        this.tweetStore = tweetStore;
        this.delegate = delegate;
    }

    @Override
    public void failure(hj.y_2 exception) {
        // With a null delegate the exception is silently dropped.
        if(delegate != null) {
            delegate.failure(exception);
        }
    }

    @Override
    public void success(hj.l_2<q_2> result) {
        tweetStore.updateTweet(result.a);
        tweetView.setTweet(result.a);
        if(delegate != null) {
            delegate.success(result);
        }
    }
}

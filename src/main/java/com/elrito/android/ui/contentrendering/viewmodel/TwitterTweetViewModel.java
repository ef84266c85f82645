/*
 * Holds the numeric id of one tweet, fixed at construction and read through getTweetId.
 */
package com.elrito.android.ui.contentrendering.viewmodel;

import com.elrito.android.ui.contentrendering.ViewModel;

public class TwitterTweetViewModel extends ViewModel {

    private final long tweetId;

    public TwitterTweetViewModel(long tweetId) {
        this.tweetId = tweetId;
    }

    public long getTweetId() {
        return tweetId;
    }
}

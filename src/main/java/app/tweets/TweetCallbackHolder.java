/*
 * Wraps a single Tweet Callback, readable through the public final field or the getter; a null
 * argument is stored unchanged.
 */
package app.tweets;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.models.Tweet;

public class TweetCallbackHolder {
    public final Callback<Tweet> callback;

    public TweetCallbackHolder(Callback<Tweet> callback) {
        this.callback = callback;
    }

    public Callback<Tweet> getCallback() {
        return callback;
    }
}

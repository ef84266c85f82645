package app.tweets;

import mj.q_2;

/**
 * Keeps one callback; the field and getCallback return the same reference.
 */
public class TweetCallbackHolder {
    public final hj.c_2<q_2> callback;

    public TweetCallbackHolder(hj.c_2<q_2> callback) {
        this.callback = callback;
    }

    public hj.c_2<q_2> getCallback() {
        return callback;
    }
}

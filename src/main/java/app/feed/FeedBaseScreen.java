/*
 * Abstract base for feed screens that adds nothing to ContentPagerFragment.
 */
package app.feed;

import app.content2.ContentPagerFragment;

public abstract class FeedBaseScreen extends ContentPagerFragment {
    public FeedBaseScreen() {
        super();
    }
}

/*
 * Switches the status bar style while the intro header scrolls, for activities that are a
 * BaseActivity. The constructor registers the instance with the given scroll listener, and that
 * listener then drives the callbacks. Only onIntroScrolling adds behaviour; the other callbacks
 * just forward to the interface's default implementations.
 */
package com.elrito.cnet.contentrendering.eventsubscriber;

import android.app.Activity;

import com.elrito.android.ui.widget.ContentScrollListener;

import app.home.BaseActivity;

public final class EventSubscriberForStatusIcons implements ContentScrollListener.EventSubscriber {

    private final Activity activity;

    public EventSubscriberForStatusIcons(ContentScrollListener contentScrollListener, Activity activity) {
        this.activity = activity;
        contentScrollListener.removeEventSubscriber(this);
        contentScrollListener.addEventSubscriber(this);
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public void onIntroScrolled() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolled(this);
    }

    @Override
    public void onIntroScrolling(float progress) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onIntroScrolling(this, progress);
        // The switch point is 0.8. Progress 0.5 keeps the Light style, while 0.8 or more selects
        // Dark. The style is set again on every call, even when it has not changed.
        if (progress < .8f) {
            // An activity that is not a BaseActivity gets no style change, though the default
            // handler above still runs.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setStatusBarStyle(BaseActivity.StatusBarStyle.Light);
            }
        } else {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).setStatusBarStyle(BaseActivity.StatusBarStyle.Dark);
            }
        }
    }

    @Override
    public void onScroll(int dx, int dy, ContentScrollListener.ScrollDirection direction) {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScroll(this, dx, dy, direction);
    }

    @Override
    public void onScrolledToBottom() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToBottom(this);
    }

    @Override
    public void onScrolledToTop() {
        ContentScrollListener.EventSubscriber.DefaultImpls.onScrolledToTop(this);
    }
}

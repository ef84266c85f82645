/*
 * Connects one ContentScrollListener to the RecyclerView and to the rows that want scroll events.
 * The listener is added as a scroll listener when the adapter attaches to a RecyclerView and
 * removed on detach. Rows implementing ContentScrollListener.EventSubscriber are subscribed while
 * their view is attached to the window and unsubscribed when it detaches; at the same moments they
 * are also added to and removed from the base weak list.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;
import com.elrito.android.ui.widget.ContentScrollListener;

public class TouchThroughExtension extends BaseExtension<ContentScrollListener.EventSubscriber> {
    public static final Companion Companion = new Companion();
    public static final String TAG = "TouchThroughExtension";

    private final ContentScrollListener contentScrollListener;

    public TouchThroughExtension(ContentScrollListener contentScrollListener) {
        super();
        this.contentScrollListener = contentScrollListener;
    }

    @Override
    public void didAttachedToRecyclerView(Adapter adapter, RecyclerView recyclerView) {
        super.didAttachedToRecyclerView(adapter, recyclerView);

        Log.v(TAG, "didAttachedToRecyclerView: " + adapter);

        // Each attach adds the listener again, so every attach needs a matching detach on the same
        // RecyclerView.
        recyclerView.addOnScrollListener(getContentScrollListener());
    }

    @Override
    public void didDetachedFromRecyclerView(Adapter adapter, RecyclerView recyclerView) {
        super.didDetachedFromRecyclerView(adapter, recyclerView);

        Log.v(TAG, "didDetachedFromRecyclerView: " + adapter);

        recyclerView.removeOnScrollListener(getContentScrollListener());
    }

    @Override
    public void didViewAttachToWindow(Adapter adapter, BindingViewHolder holder) {
        super.didViewAttachToWindow(adapter, holder);

        if (holder instanceof ContentScrollListener.EventSubscriber) {
            Log.v(TAG, "didViewAttachToWindow: " + holder);

            add((ContentScrollListener.EventSubscriber) holder);
            // Subscription follows window attachment, not binding, so holders waiting detached in
            // the recycler pool get no events.
            getContentScrollListener().addEventSubscriber((ContentScrollListener.EventSubscriber) holder);
        }
    }

    @Override
    public void didViewDetachFromWindow(Adapter adapter, BindingViewHolder holder) {
        super.didViewDetachFromWindow(adapter, holder);

        if (holder instanceof ContentScrollListener.EventSubscriber) {
            Log.v(TAG, "didViewDetachFromWindow: " + holder);

            // Drops every tracking entry for this holder, even one that was added more than once.
            remove((ContentScrollListener.EventSubscriber) holder);
            getContentScrollListener().removeEventSubscriber((ContentScrollListener.EventSubscriber) holder);
        }
    }

    public ContentScrollListener getContentScrollListener() {
        return contentScrollListener;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

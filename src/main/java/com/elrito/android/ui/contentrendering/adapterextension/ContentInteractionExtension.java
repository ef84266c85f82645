/*
 * Adapter extension that hands one shared ContentInteractionViewHolder.Handler to each created
 * holder that implements ContentInteractionViewHolder. The handler is fixed at construction, and
 * every other callback only runs the Adapter.Extension defaults. Because the handler is assigned
 * at creation, a recycled holder keeps it across rebinds. Unlike the BaseExtension subclasses, it
 * keeps no list of holders.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

public class ContentInteractionExtension implements Adapter.Extension {
    /**
     * The same instance is given to all holders; if the constructor received null, each holder is
     * given null.
     */
    private final ContentInteractionViewHolder.Handler contentInteractionHandler;

    public ContentInteractionExtension(ContentInteractionViewHolder.Handler contentInteractionHandler) {
        this.contentInteractionHandler = contentInteractionHandler;
    }

    @Override
    public void didAttachedToRecyclerView(Adapter adapter, RecyclerView view) {
        Adapter.Extension.DefaultImpls.didAttachedToRecyclerView(this, adapter, view);
    }

    @Override
    public void didBindViewHolder(Adapter adapter, BindingViewHolder holder, int position) {
        Adapter.Extension.DefaultImpls.didBindViewHolder(this, adapter, holder, position);
    }

    @Override
    public void didCreateViewHolder(Adapter adapter, BindingViewHolder holder) {
        // The default step runs first, as in every extension here, before the handler is assigned.
        Adapter.Extension.DefaultImpls.didCreateViewHolder(this, adapter, holder);

        // Holders of any other type pass through unchanged.
        if (holder instanceof ContentInteractionViewHolder) {
            ((ContentInteractionViewHolder) holder).setContentInteractionHandler(getContentInteractionHandler());
        }
    }

    @Override
    public void didDetachedFromRecyclerView(Adapter adapter, RecyclerView view) {
        Adapter.Extension.DefaultImpls.didDetachedFromRecyclerView(this, adapter, view);
    }

    @Override
    public void didRecycledViewHolder(Adapter adapter, BindingViewHolder holder) {
        Adapter.Extension.DefaultImpls.didRecycledViewHolder(this, adapter, holder);
    }

    @Override
    public void didViewAttachToWindow(Adapter adapter, BindingViewHolder holder) {
        Adapter.Extension.DefaultImpls.didViewAttachToWindow(this, adapter, holder);
    }

    @Override
    public void didViewDetachFromWindow(Adapter adapter, BindingViewHolder holder) {
        Adapter.Extension.DefaultImpls.didViewDetachFromWindow(this, adapter, holder);
    }

    public  ContentInteractionViewHolder.Handler getContentInteractionHandler() {
        return contentInteractionHandler;
    }
}

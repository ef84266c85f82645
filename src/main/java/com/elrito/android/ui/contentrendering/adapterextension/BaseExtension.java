/*
 * Base for adapter extensions that need to remember some of the adapter's view holders. Each
 * lifecycle callback delegates to the Adapter.Extension default helpers, so subclasses override
 * only the ones they use and call super first. Holders are held through weak references, so
 * tracking does not keep a discarded holder alive, and getViewHolders returns a fresh list of
 * those still reachable.
 */
package com.elrito.android.ui.contentrendering.adapterextension;

import androidx.recyclerview.widget.RecyclerView;

import com.elrito.android.ui.contentrendering.Adapter;
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public abstract class BaseExtension<T> implements Adapter.Extension {
    private final List<WeakReference<T>> viewHolderReferences = new ArrayList<>();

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
        Adapter.Extension.DefaultImpls.didCreateViewHolder(this, adapter, holder);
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

    /**
     * Copies out the live holders in registration order; callers may change the returned list
     * without affecting what is tracked.
     */
    public final List<T> getViewHolders() {
        var holderRefs = new ArrayList<T>();

        for (var ref : viewHolderReferences) {
            T holder = ref.get();

            if (holder != null) {
                holderRefs.add(holder);
            }
        }

        return holderRefs;
    }

    /**
     * Passing null drops every cleared reference, because a collected reference's get() also
     * returns null.
     */
    public final void remove(T holder) {
        // drops every reference that points to the given holder
        CollectionsKt.removeAll(viewHolderReferences, it -> Objects.equals(it.get(), holder));
    }

    /**
     * Adding the same holder twice creates two entries; a single remove call clears both.
     */
    public final void add(T holder) {
        viewHolderReferences.add(new WeakReference<>(holder));
    }
}

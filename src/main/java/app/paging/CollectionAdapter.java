/*
 * A RecyclerView adapter base backed by ordered Realm collections through a
 * RealmCollectionsAdapter, which answers the item count and items by index. Subclasses supply two
 * per-collection callbacks that the pager consults: an Integer from resolveViewType and a change
 * listener. If autoStart is set, listeners are registered when the adapter is attached to a
 * RecyclerView; they are unregistered on every detach.
 */
package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.OrderedRealmCollectionChangeListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class CollectionAdapter<ViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public final boolean autoStart;

    /**
     * Built once in the constructor and never replaced. It is public, so with autoStart false a
     * subclass can call registerListeners on it directly.
     */
    public final RealmCollectionsAdapter pager;

    public CollectionAdapter(List<? extends OrderedRealmCollection<? extends RealmModel>> collections, boolean autoStart) {
        super();

        Intrinsics.checkNotNullParameter(collections, "collections");

        this.autoStart = autoStart;

        // The anonymous provider holds this adapter and forwards both callbacks to the abstract
        // methods. getItemLimit is answered with whatever resolveViewType returns, null included.
        this.pager = new RealmCollectionsAdapter(collections, new RealmCollectionsAdapter.ChangeListenerProvider() {
            @Override
            public Integer getItemLimit(final int index, final OrderedRealmCollection<? extends RealmModel> collection) {
                Intrinsics.checkNotNullParameter(collection, "collection");

                return CollectionAdapter.this.resolveViewType(index, collection);
            }

            @Override
            public OrderedRealmCollectionChangeListener<OrderedRealmCollection<? extends RealmModel>> createChangeListener(final int index, final OrderedRealmCollection<? extends RealmModel> collection) {
                Intrinsics.checkNotNullParameter(collection, "collection");

                return CollectionAdapter.this.createChangeListener(index, collection);
            }

        });
    }

    // Default-argument form: bit 2 defaults autoStart to true.
    /** The form with autoStart at its default (true), for Kotlin callers that leave it out. */
    public CollectionAdapter(List<? extends OrderedRealmCollection<? extends RealmModel>> collections) {
        this(collections, true);
    }

    public CollectionAdapter(List collections, boolean autoStart, int defaults, DefaultConstructorMarker marker) {
        // Only bit 2 of defaults is read and the marker is ignored. With defaults = 2 and
        // autoStart = false the adapter still starts automatically; with defaults = 0 the passed
        // false is kept.
        this(collections, (defaults & 2) != 0 ? true : autoStart);
    }

    public abstract Integer resolveViewType(
            final int index,
            final OrderedRealmCollection<? extends RealmModel> collection
    );

    public RealmModel getItem(final int index) {
        return this.pager.getDataItem(index);
    }

    public abstract OrderedRealmCollectionChangeListener<OrderedRealmCollection<? extends RealmModel>> createChangeListener(
            final int index,
            final OrderedRealmCollection<? extends RealmModel> collection
    );

    @Override
    public int getItemCount() {
        return this.pager.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recycler_view) {
        Intrinsics.checkNotNullParameter(recycler_view, "recyclerView");

        super.onAttachedToRecyclerView(recycler_view);
        // Without autoStart nothing is registered here, so no change callbacks arrive until
        // someone registers them on the pager.
        if (this.autoStart) {
            this.pager.registerListeners();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recycler_view) {
        Intrinsics.checkNotNullParameter(recycler_view, "recyclerView");

        super.onDetachedFromRecyclerView(recycler_view);
        // Runs on every detach, whether or not this adapter registered the listeners itself.
        this.pager.unregisterListeners();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

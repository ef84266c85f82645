package app.paging;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.c1_2;
import io.realm.h0_2;

import ip.j_2;
import ip.r_2;

import java.util.List;

/**
 * RecyclerView adapter over several Realm collections. Change listeners follow the attach and
 * detach lifecycle.
 */
public abstract class CollectionAdapter<ViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<ViewHolder> {

    public static final Companion Companion = new Companion((j_2) null);

    public final boolean autoStart;

    public final RealmCollectionsAdapter pager;

    public CollectionAdapter(List<? extends OrderedRealmCollection<? extends c1_2>> collections, boolean autoStart) {
        super();

        r_2.g(collections, "collections");

        this.autoStart = autoStart;

        this.pager = new RealmCollectionsAdapter(collections, new RealmCollectionsAdapter.ChangeListenerProvider() {
            @Override
            public Integer getItemLimit(final int index, final OrderedRealmCollection<? extends c1_2> collection) {
                r_2.g(collection, "collection");

                // The item limit for each collection is whatever resolveViewType returns for it.
                return CollectionAdapter.this.resolveViewType(index, collection);
            }

            @Override
            public h0_2<OrderedRealmCollection<? extends c1_2>> createChangeListener(final int index, final OrderedRealmCollection<? extends c1_2> collection) {
                r_2.g(collection, "collection");

                return CollectionAdapter.this.createChangeListener(index, collection);
            }

        });
    }

    // Default-argument form: bit 2 defaults autoStart to true.
    public CollectionAdapter(List collections, boolean autoStart, int defaults, j_2 marker) {
        this(collections, (defaults & 2) != 0 ? true : autoStart);
    }

    public abstract Integer resolveViewType(
            final int index,
            final OrderedRealmCollection<? extends c1_2> collection
    );

    public c1_2 getItem(final int index) {
        return this.pager.getDataItem(index);
    }

    public abstract h0_2<OrderedRealmCollection<? extends c1_2>> createChangeListener(
            final int index,
            final OrderedRealmCollection<? extends c1_2> collection
    );

    @Override
    public int getItemCount() {
        return this.pager.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recycler_view) {
        r_2.g(recycler_view, "recyclerView");

        super.onAttachedToRecyclerView(recycler_view);
        // Listeners start on attach only when autoStart is set. Otherwise the caller must register
        // them.
        if (this.autoStart) {
            this.pager.registerListeners();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recycler_view) {
        r_2.g(recycler_view, "recyclerView");

        super.onDetachedFromRecyclerView(recycler_view);
        // Unregisters on every detach, whether or not autoStart registered anything.
        this.pager.unregisterListeners();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(j_2 marker) {
            this();
        }
    }
}

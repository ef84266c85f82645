/*
 * A fragment pager adapter over a single ordered Realm collection of Content, wrapped in a
 * RealmCollectionsAdapter. The mode is chosen at construction. With useSnapshotItems it serves a
 * fixed snapshot held in overrideItems and registers no listener. Otherwise it serves the live
 * collection and, when autoStart is set, registers a listener that redraws the whole pager on any
 * change. Count and item lookup check overrideItems first.
 */
package app.paging;

import androidx.fragment.app.FragmentManager;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.view.viewpager.NullablePrimaryItemFragmentStatePagerAdapter;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public abstract class ContentPagerAdapter
        extends NullablePrimaryItemFragmentStatePagerAdapter {

    public final RealmCollectionsAdapter pager;
    /**
     * Null unless snapshot mode was chosen. While it is non-null it decides getCount and is tried
     * first by getContentItem.
     */
    public Collection<? extends Content> overrideItems;

    public ContentPagerAdapter(
            FragmentManager fragmentManager,
            OrderedRealmCollection<Content> contents,
            boolean autoStart,
            boolean useSnapshotItems
    ) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(contents, "contents");

        this.pager = new RealmCollectionsAdapter(
                CollectionsKt.listOf(contents),
                new RealmCollectionsAdapter.ChangeListenerProvider() {
                    @Override
                    public Integer getItemLimit(int index, final OrderedRealmCollection<? extends RealmModel> collection) {
                        Intrinsics.checkNotNullParameter(collection, "collection");

                        return null;
                    }

                    @Override
                    public OrderedRealmCollectionChangeListener<OrderedRealmCollection<? extends RealmModel>> createChangeListener(
                            int index, final OrderedRealmCollection<? extends RealmModel> collection
                    ) {
                        Intrinsics.checkNotNullParameter(collection, "collection");
                        return ContentPagerAdapter.this.createChangeListener(index, collection);
                    }

                }
        );
        // Snapshot mode takes priority over autoStart, and a Realm snapshot does not update, so no
        // listener is registered in that mode. With both flags false, the listener has to be
        // registered on the pager later.
        if (useSnapshotItems) {
            this.overrideItems = contents.createSnapshot();
        } else if (autoStart) {
            this.pager.registerListeners();
        }
    }

    // Default-argument form: bit 4 defaults autoStart to true, bit 8 defaults useSnapshotItems to false.
    public ContentPagerAdapter(
            FragmentManager fragmentManager,
            OrderedRealmCollection contents,
            boolean autoStart,
            boolean useSnapshotItems,
            int defaults,
            DefaultConstructorMarker marker
    ) {
        // Bits 4 and 8 are read independently. defaults = 12 forces autoStart true and
        // useSnapshotItems false whatever was passed; defaults = 4 keeps the passed snapshot flag.
        this(fragmentManager, contents, (defaults & 4) != 0 ? true : autoStart, (defaults & 8) != 0 ? false : useSnapshotItems);
    }

    public static final void onContentChanged(
            final ContentPagerAdapter this$0,
            final OrderedRealmCollection<? extends RealmModel> collection,
            final OrderedCollectionChangeSet changes
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Ignores which collection changed and the change set, and refreshes everything instead of
        // updating single items.
        this$0.notifyDataSetChanged();
    }

    public RealmModel getContentItem(final int index) {
        Collection<? extends Content> items = this.overrideItems;
        if (items != null) {
            // elementAtOrNull returns null past the end of the snapshot, and a null element also
            // falls through, so such indexes are served from the live data.
            Content content = (Content) CollectionsKt.elementAtOrNull(items, index);
            if (content != null) {
                return content;
            }
        }

        return this.pager.getDataItem(index);
    }

    public OrderedRealmCollectionChangeListener<OrderedRealmCollection<? extends RealmModel>> createChangeListener(
            final int index,
            final OrderedRealmCollection<? extends RealmModel> data
    ) {
        Intrinsics.checkNotNullParameter(data, "data");

        final ContentPagerAdapter self = this;
        // Each call returns a new listener bound to this adapter; index and data are not used.
        return (
                final OrderedRealmCollection<? extends RealmModel> collection,
                final OrderedCollectionChangeSet changes
        ) -> {
            ContentPagerAdapter.onContentChanged(self, collection, changes);
        };
    }

    @Override
    public int getCount() {
        if (this.overrideItems != null) {
            Collection<? extends Content> items = this.overrideItems;
            // While a snapshot is set, its size is the count, even if the live collection has
            // changed since.
            return (items != null) ? items.size() : 0;
        }
        return this.pager.getItemCount();
    }

}

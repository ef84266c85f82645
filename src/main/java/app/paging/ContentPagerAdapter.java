package app.paging;

import androidx.fragment.app.w_2;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.ui.view.viewpager.NullablePrimaryItemFragmentStatePagerAdapter;

import io.realm.OrderedRealmCollection;
import io.realm.c1_2;
import io.realm.g0_2;
import io.realm.h0_2;

import ip.j_2;
import ip.r_2;

import java.util.Collection;

import wo.q_2;
import wo.z_2;

/**
 * Pager adapter over one Realm content collection. An optional snapshot list can take the place of
 * the live collection for counting and item lookup.
 */
public abstract class ContentPagerAdapter
        extends NullablePrimaryItemFragmentStatePagerAdapter {

    public final RealmCollectionsAdapter pager;
    public Collection<? extends Content> overrideItems;

    public ContentPagerAdapter(
            w_2 fragmentManager,
            OrderedRealmCollection<Content> contents,
            boolean autoStart,
            boolean useSnapshotItems
    ) {
        super(fragmentManager);
        r_2.g(contents, "contents");

        this.pager = new RealmCollectionsAdapter(
                q_2.d(contents),
                new RealmCollectionsAdapter.ChangeListenerProvider() {
                    @Override
                    public Integer getItemLimit(int index, final OrderedRealmCollection<? extends c1_2> collection) {
                        r_2.g(collection, "collection");

                        // No item limit for any index. CollectionAdapter instead supplies
                        // resolveViewType here.
                        return null;
                    }

                    @Override
                    public h0_2<OrderedRealmCollection<? extends c1_2>> createChangeListener(
                            int index, final OrderedRealmCollection<? extends c1_2> collection
                    ) {
                        r_2.g(collection, "collection");
                        return ContentPagerAdapter.this.createChangeListener(index, collection);
                    }

                }
        );
        // Snapshot mode wins over autoStart. With a snapshot, no listeners are registered, so
        // later changes to contents never trigger notifyDataSetChanged.
        if (useSnapshotItems) {
            this.overrideItems = contents.R();
        } else if (autoStart) {
            this.pager.registerListeners();
        }
    }

    // Default-argument form: bit 4 defaults autoStart to true, bit 8 defaults useSnapshotItems to false.
    public ContentPagerAdapter(
            w_2 fragmentManager,
            OrderedRealmCollection contents,
            boolean autoStart,
            boolean useSnapshotItems,
            int defaults,
            j_2 marker
    ) {
        this(fragmentManager, contents, (defaults & 4) != 0 ? true : autoStart, (defaults & 8) != 0 ? false : useSnapshotItems);
    }

    /**
     * Ignores which collection changed and what changed, and always rebuilds the whole pager.
     */
    public static final void onContentChanged(
            final ContentPagerAdapter this$0,
            final OrderedRealmCollection<? extends c1_2> collection,
            final g0_2 changes
    ) {
        r_2.g(this$0, "this$0");
        this$0.notifyDataSetChanged();
    }

    /**
     * Falls back to the live pager when there is no snapshot or when the snapshot lookup gives
     * null for this index.
     */
    public c1_2 getContentItem(final int index) {
        Collection<? extends Content> items = this.overrideItems;
        if (items != null) {
            Content content = (Content) z_2.I(items, index);
            if (content != null) {
                return content;
            }
        }

        return this.pager.getDataItem(index);
    }

    public h0_2<OrderedRealmCollection<? extends c1_2>> createChangeListener(
            final int index,
            final OrderedRealmCollection<? extends c1_2> data
    ) {
        r_2.g(data, "data");

        final ContentPagerAdapter self = this;
        return (
                final OrderedRealmCollection<? extends c1_2> collection,
                final g0_2 changes
        ) -> {
            ContentPagerAdapter.onContentChanged(self, collection, changes);
        };
    }

    @Override
    public int getCount() {
        // Once a snapshot is set, its size is the count, even when it is 0. The live collection's
        // count is then ignored.
        if (this.overrideItems != null) {
            Collection<? extends Content> items = this.overrideItems;
            return (items != null) ? items.size() : 0;
        }
        return this.pager.getItemCount();
    }

}

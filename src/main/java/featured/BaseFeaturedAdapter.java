/*
 * Pages a Realm collection of Content into fragments for a ViewPager. Each page is a fragment from
 * the subclass's createPageFragment, and it is given the item's API UUID as its "content_uuid"
 * argument. Changes to the collection reach the change listener built in createChangeListener,
 * which rebuilds every page. When a page becomes the primary item, it gets the overscroll decor
 * that the adapter holds weakly, so that page's intro animator receives the overscroll updates.
 */
package featured;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.everything.android.ui.overscroll.IOverScrollDecor;

import com.elrito.android.mobileapi.model.Content;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollection;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.paging.ContentPagerAdapter;

public abstract class BaseFeaturedAdapter extends ContentPagerAdapter {

    public static final Companion Companion = new Companion(null);
    /**
     * Held weakly so the adapter does not keep the decor alive. When it is null or cleared,
     * setPrimaryItem hands pages no listener.
     */
    public WeakReference<IOverScrollDecor> listener;

    public BaseFeaturedAdapter(FragmentManager fragmentManager, OrderedRealmCollection<Content> featuredData, WeakReference<IOverScrollDecor> listener) {
        super(fragmentManager, featuredData, false, false, 12, null);
        // Throws if featuredData is null. The listener reference may be null.
        Intrinsics.checkNotNullParameter(featuredData, "featuredData");
        this.listener = listener;
    }

    /**
     * Ignores the collection and change set and refreshes the whole adapter. Because
     * getItemPosition reports every page as gone, any insert, delete or change recreates all
     * pages.
     */
    public static final void onDataChanged(BaseFeaturedAdapter adapter, OrderedRealmCollection collection, OrderedCollectionChangeSet changeSet) {
        adapter.notifyDataSetChanged();
    }

    @Override // app.paging.ContentPagerAdapter
    public OrderedRealmCollectionChangeListener<OrderedRealmCollection<? extends RealmModel>> createChangeListener(int key, OrderedRealmCollection<? extends RealmModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // key and data only feed the null check. The lambda captures this adapter.
        return (collection, changeSet) -> onDataChanged(this, collection, changeSet);
    }

    public abstract BaseFeaturedPageFragment createPageFragment();

    @Override
    public Fragment getItem(int position) {
        Fragment createPageFragment = createPageFragment();
        Object item = getContentItem(position);
        // getContentItem may return a model that is not Content. That item, like a null, gives a
        // page whose content_uuid argument is null.
        if (!(item instanceof Content)) {
            item = null;
        }
        Bundle bundle = new Bundle();
        Content content = (Content) item;
        // The page fragment reads this key in onCreateView to find its Content in Realm.
        bundle.putString("content_uuid", content != null ? content.getApiUUID() : null);
        createPageFragment.setArguments(bundle);
        return createPageFragment;
    }

    // POSITION_NONE: pages are recreated whenever the data set changes
    @Override
    public int getItemPosition(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "object");
        return -2;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object item) {
        Intrinsics.checkNotNullParameter(container, "container");
        super.setPrimaryItem(container, position, item);
        StringBuilder sb = new StringBuilder();
        sb.append("setPrimaryItem -> container: ");
        sb.append(container);
        sb.append(" | position: ");
        sb.append(position);
        sb.append(" | item: ");
        sb.append(item);
        Log.v("BaseFeaturedAdapter", sb.toString());
        // item is the object the pager holds for this position. Anything other than a featured
        // page fragment is ignored.
        BaseFeaturedPageFragment baseFeaturedPageFragment = item instanceof BaseFeaturedPageFragment ? (BaseFeaturedPageFragment) item : null;
        if (baseFeaturedPageFragment != null) {
            Reference<IOverScrollDecor> reference2 = this.listener;
            IOverScrollDecor animatorListener2 = reference2 != null ? (IOverScrollDecor) reference2.get() : null;
            // The decor is pushed each time a page becomes primary, not once at creation. Swiping
            // therefore moves it to the page now shown.
            if (animatorListener2 != null) {
                baseFeaturedPageFragment.setListener(animatorListener2);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

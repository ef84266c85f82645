/*
 * Shows the items of one Thread as pages. The thread id comes from the fragment arguments, and the
 * thread is looked up in Realm through an injected provider. Its ordered item collection backs a
 * pager adapter that creates a ProductsListFragment for each page. The adapter is built on the
 * first getPagerAdapter call, so realmProvider must be injected before that call, or
 * getRealmProvider throws.
 */
package app.fenmetra;

import android.os.Bundle;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.model.Thread;

public final class BestProductsFragment extends ContentPagerFragment {
    /**
     * Empty holder with no members of its own.
     */
    public static final Companion companion = new Companion(null);

    public javax.inject.Provider<Realm> realmProvider;

    // Adapter over the items of the thread named by the "thread_id" argument; null when that thread has no items.
    public final Lazy<BestProductsAdapter> lazyAdapter = LazyKt.lazy(new Function0<BestProductsAdapter>() {
        @Override
        public final BestProductsAdapter invoke() {
            Realm realm = (Realm) BestProductsFragment.this.getRealmProvider().get();
            RealmQuery<Thread> realmQuery = realm.where(Thread.class);
            Bundle arguments = BestProductsFragment.this.getArguments();
            String threadId;
            // Missing arguments or a missing key fall back to an empty id, which is still queried
            // and yields a null adapter when no thread has that id.
            if (arguments == null || (threadId = arguments.getString("thread_id")) == null) {
                threadId = "";
            }
            // findFirst gives null when nothing matches; if several threads share the id, only the
            // first match is used.
            Thread thread = (Thread) realmQuery.equalTo("id", threadId).findFirst();
            if (thread == null) {
                return null;
            }
            OrderedRealmCollection<Content> items = thread.getItems();
            if (items == null) {
                return null;
            }
            return new BestProductsAdapter(items);
        }
    });

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public BestProductsAdapter getPagerAdapter() {
        // Lazy keeps the first result, null included, so a thread stored later is not picked up by
        // this fragment.
        return (BestProductsAdapter) this.lazyAdapter.getValue();
    }

    public final class BestProductsAdapter extends ContentPagerFragment.ContentPagerAdapter {
        public BestProductsAdapter(OrderedRealmCollection<Content> orderedRealmCollection) {
            // mask 4 leaves the third argument at its default value
            super(BestProductsFragment.this.getChildFragmentManager(), orderedRealmCollection, false);
        }

        @Override
        public ContentPageFragment createFragment() {
            // Each page gets a fresh ProductsListFragment.
            return new ProductsListFragment();
        }
    }

    public final javax.inject.Provider<Realm> getRealmProvider() {
        javax.inject.Provider<Realm> lazy = this.realmProvider;
        if (lazy != null) {
            return lazy;
        }
        // Throws when the injector has not run; the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        return null;
    }
}

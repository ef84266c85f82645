/*
 * Supplies a ContentPageFragment with its data sources: the injected RealmApiClient serves as both
 * the list API and the item API, and the Realm comes from the injected provider. The Realm is
 * fetched lazily on the first getRealm call and reused afterwards, so realmProvider must be
 * injected before that first call.
 */
package app.bookmarks;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BookmarkListFragment extends ContentPageFragment {

    public final Lazy realmInstanceLazy;

    public RealmApiClient mobileAPIClient;

    public javax.inject.Provider<Realm> realmProvider;

    /**
     * Lazy initializer that asks the provider for a Realm; the lazy wrapper runs it at most once
     * per fragment.
     */
    final class RealmInitializer extends Lambda<Realm> implements Function0<Realm> {
        RealmInitializer() {
            super(0);
        }

        @Override
        public final Realm invoke() {
            return (Realm) getRealmProvider().get();
        }
    }

    public BookmarkListFragment() {
        this.realmInstanceLazy = LazyKt.lazy(new RealmInitializer());
    }

    public final RealmApiClient getMobileAPIClient() {
        return this.mobileAPIClient;
    }

    public final javax.inject.Provider<Realm> getRealmProvider() {
        return this.realmProvider;
    }

    @Override
    public ListAPI getListApi() {
        return this.getMobileAPIClient();
    }

    @Override
    public Realm getRealm() {
        Object value = this.realmInstanceLazy.getValue();
        return (Realm)value;
    }

    @Override
    public ItemAPI getItemApi() {
        return this.getMobileAPIClient();
    }
}

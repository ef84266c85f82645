package app.bookmarks;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;

import hp.Function0;

import io.realm.Realm;

import ip.Lambda;

import coroutines.Lazy;
import coroutines.LazyKt__LazyJVMKt;

public final class BookmarkListFragment extends ContentPageFragment {

    /**
     * The Realm is taken from realmProvider on the first getRealm call and reused after that.
     */
    public final Lazy realmInstanceLazy;

    public RealmApiClient mobileAPIClient;

    public so.a_2<Realm> realmProvider;

    final class RealmInitializer extends Lambda<Realm> implements Function0<Realm> {
        RealmInitializer() {
            super(0);
        }

        @Override
        public final Realm invoke() {
            // Needs injectRealmProvider to have run. A null provider here throws
            // NullPointerException.
            return (Realm) getRealmProvider().get();
        }
    }

    public BookmarkListFragment() {
        this.realmInstanceLazy = LazyKt__LazyJVMKt.lazy(new RealmInitializer());
    }

    public final RealmApiClient getMobileAPIClient() {
        return this.mobileAPIClient;
    }

    public final so.a_2<Realm> getRealmProvider() {
        return this.realmProvider;
    }

    @Override
    public ListAPI getListApi() {
        // One RealmApiClient serves as both the list API and the item API.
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

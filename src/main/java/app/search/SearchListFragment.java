/*
 * A content page for search results that supplies its base class with a Realm and with the item
 * and list APIs, all from fields that SearchListFragmentMembersInjector fills. The Realm is taken
 * from the injected provider on the first getRealm call and then reused, so injection must happen
 * before that call.
 */
package app.search;

import app.content2.ContentPageFragment;

import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;

import kotlin.jvm.internal.Lambda;

import dagger.Lazy;

import kotlin.LazyKt;

public final class SearchListFragment extends ContentPageFragment {

    public Lazy<Realm> realmProvider;
    public RealmApiClient mobileAPIClient;

    public final Lazy<Realm> getRealmProvider() {
        return realmProvider;
    }

    public final RealmApiClient getMobileAPIClient() {
        return mobileAPIClient;
    }


    /**
     * kotlin's lazy runs RealmLookup once, on first getValue, and caches its result.
     */
    public final kotlin.Lazy<Realm> realmInstance = LazyKt.lazy(new RealmLookup());
    private class RealmLookup extends Lambda<Realm> implements Function0<Realm> {
        RealmLookup() {
            super(0);
        }

        @Override
        public Realm invoke() {
            return getRealmProvider().get();
        }
    }

    @Override
    public Realm getRealm() {
        return realmInstance.getValue();
    }

    @Override
    public ItemAPI getItemApi() {
        // The same RealmApiClient serves as both ItemAPI and ListAPI.
        return getMobileAPIClient();
    }

    @Override
    public ListAPI getListApi() {
        return getMobileAPIClient();
    }
}

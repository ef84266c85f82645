package app.search;

import app.content2.ContentPageFragment;

import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import functions.EditorActionListener;

import io.realm.Realm;

import runtime.Lambda;

import provider.Lazy;

import coroutines.LazyFactory;
import coroutines.LazyValue;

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
     * Fetched from the provider once, on the first getRealm call. Later calls return the same
     * Realm for the life of this fragment.
     */
    public final LazyValue<Realm> realmInstance = LazyFactory.lazy(new RealmLookup());
    private class RealmLookup extends Lambda<Realm> implements EditorActionListener<Realm> {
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
        // The one injected RealmApiClient serves as both the ItemAPI and the ListAPI.
        return getMobileAPIClient();
    }

    @Override
    public ListAPI getListApi() {
        return getMobileAPIClient();
    }
}

/*
 * Content page fragment that serves both its item API and its list API from one injected
 * RealmApiClient. It opens its Realm lazily from the injected provider. Both fields must be set by
 * MobileApiFragmentInjector before first use, or the getters throw.
 */
package app.home;

import com.elrito.android.mobileapi.cnet.ListAPI;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;
import io.realm.Realm;

public final class MobileApiFragment extends ContentPageFragment {
    public RealmApiClient mobileApiClient;
    public javax.inject.Provider<Realm> realmProvider;
    public final kotlin.Lazy realmInstance;

    
    public RealmApiClient getMobileApiClient() {
        RealmApiClient realmApiClient = this.mobileApiClient;
        if (realmApiClient == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
        }
        return realmApiClient;
    }
    
    public javax.inject.Provider<Realm> getRealmProvider() {
        javax.inject.Provider<Realm> lazy = this.realmProvider;
        if (lazy == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        }
        return lazy;
    }
    
    @Override
    public RealmApiClient getItemApi() {
        // Returns the same client object that getListApi returns.
        return getMobileApiClient();
    }
    
    @Override
    public ListAPI getListApi() {
        return getMobileApiClient();
    }
    
    @Override
    public Realm getRealm() {
        // The first call takes a Realm from the provider, and later calls return that same
        // instance.
        return (Realm) realmInstance.getValue();
    }
    public MobileApiFragment() {
        // Deferred so the provider is read only after injection, not while the constructor runs.
        realmInstance = kotlin.LazyKt.lazy(new RealmInstanceProvider());
    }
    final   class RealmInstanceProvider extends kotlin.jvm.internal.Lambda<Realm> implements kotlin.jvm.functions.Function0<Realm> {
        RealmInstanceProvider() {
            super(0);
        }

        @Override
        public final Realm invoke() {
            return MobileApiFragment.this.getRealmProvider().get();
        }
    }
}

/*
 * Backs one product page. A single injected RealmApiClient serves as both the list API and the
 * item API, and the Realm comes from an injected provider. The Realm is fetched once, on the first
 * getRealm call, and that same instance is returned afterwards. Both fields must be set through
 * ProductsListFragmentInjector before these getters run, or they throw.
 */
package app.fenmetra;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;
import io.realm.Realm;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsListFragment extends ContentPageFragment {

    public RealmApiClient mobileAPIClient;
    public javax.inject.Provider<Realm> realmProvider;
    /**
     * The provider is called only once; later getRealm calls reuse this instance.
     */
    public final Lazy<Realm> realmInstance = LazyKt.lazy(new Function0<Realm>() {
        @Override
        public final Realm invoke() {
            return (Realm) ProductsListFragment.this.getRealmProvider().get();
        }
    });

    @Override
    public ListAPI getListApi() {
        return getMobileAPIClient();
    }

    public final RealmApiClient getMobileAPIClient() {
        RealmApiClient realmApiClient = this.mobileAPIClient;
        if (realmApiClient != null) {
            return realmApiClient;
        }
        // Throws when the field was never set; the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
        return null;
    }

    public final javax.inject.Provider<Realm> getRealmProvider() {
        javax.inject.Provider<Realm> lazy = this.realmProvider;
        if (lazy != null) {
            return lazy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        return null;
    }

    @Override
    public Realm getRealm() {
        Object value = this.realmInstance.getValue();
        return (Realm) value;
    }

    @Override
    public ItemAPI getItemApi() {
        return getMobileAPIClient();
    }
}

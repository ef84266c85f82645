/*
 * Page fragment base that supplies Realm and API access to ContentPageFragment. The list API and
 * the item API both resolve to one injected RealmApiClient, and the Realm comes lazily from the
 * subclass's provider.
 */
package app.feed;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RealmApiScreen extends ContentPageFragment {
    public RealmApiClient apiClient;
    public final Lazy realmLazy;

    /**
     * Override to provide lazy non-null access to your Realm instance
     */
    public abstract javax.inject.Provider<Realm> getRealmProvider();

    public RealmApiScreen() {
        super();

        // The provider is consulted on the first getRealm call only; later calls reuse the same
        // Realm.
        realmLazy = LazyKt.lazy(new kotlin.jvm.functions.Function0<Realm>() {
            @Override
            public final Realm invoke() {
                return getRealmProvider().get();
            }
        });
    }

    @Override
    public ListAPI getListApi() {
        return this.getApiClient();
    }

    @Override
    public Realm getRealm() {
        Object value = this.realmLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-realmInstance>(...)");
        return (Realm)value;
    }

    @Override
    public ItemAPI getItemApi(){
        return getApiClient();
    }

    /**
     * Receive RealmApiClient via injection to get a valid instance
     */
    public final RealmApiClient getApiClient() {
        // Fails fast if this is called before injection has set apiClient, for example through
        // RealmApiScreenInjector.
        if (this.apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mobileAPIClient");
        }

        return this.apiClient;
    }

}

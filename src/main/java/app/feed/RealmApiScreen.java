package app.feed;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;

import com.elrito.android.mobileapi.cnet.ItemAPI;
import com.elrito.android.mobileapi.cnet.ListAPI;

import io.realm.Realm;

import ip.r_2;

import coroutines.l_2;
import coroutines.m_2;

public abstract class RealmApiScreen extends ContentPageFragment {
    public RealmApiClient apiClient;
    public final l_2 realmLazy;

    /**
     * Override to provide lazy non-null access to your Realm instance
     */
    public abstract so.a_2<Realm> getRealmProvider();

    public RealmApiScreen() {
        super();

        // The Realm comes from getRealmProvider() on first access, not during construction,
        // because a subclass override called from this constructor would run before the subclass's
        // fields are set.
        realmLazy = m_2.a(new hp.a_2<Realm>() {
            @Override
            public final Realm invoke() {
                return getRealmProvider().get();
            }
        });
    }

    /**
     * List and item lookups both go through the same injected client.
     */
    @Override
    public ListAPI getListApi() {
        return this.getApiClient();
    }

    @Override
    public Realm getRealm() {
        Object value = this.realmLazy.getValue();
        r_2.f(value, "<get-realmInstance>(...)");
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
        if (this.apiClient == null) {
            r_2.x("mobileAPIClient");
        }

        return this.apiClient;
    }

}

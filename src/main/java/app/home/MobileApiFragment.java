package app.home;

import com.elrito.android.mobileapi.cnet.ListAPI;

import app.content2.ContentPageFragment;
import app.sync.RealmApiClient;
import io.realm.Realm;

/**
 * Content page whose item API and list API are the same injected client, with its Realm taken from
 * the injected provider.
 */
public final class MobileApiFragment extends ContentPageFragment {
    public RealmApiClient mobileApiClient;
    public so.a_2<Realm> realmProvider;
    public final vo.l_2 realmInstance;

    
    /**
     * A null field means MobileApiFragmentInjector has not run yet.
     */
    public RealmApiClient getMobileApiClient() {
        RealmApiClient realmApiClient = this.mobileApiClient;
        if (realmApiClient == null) {
            ip.r_2.x("mobileAPIClient");
        }
        return realmApiClient;
    }
    
    public so.a_2<Realm> getRealmProvider() {
        so.a_2<Realm> lazy = this.realmProvider;
        if (lazy == null) {
            ip.r_2.x("realmProvider");
        }
        return lazy;
    }
    
    @Override
    public RealmApiClient getItemApi() {
        return getMobileApiClient();
    }
    
    @Override
    public ListAPI getListApi() {
        return getMobileApiClient();
    }
    
    /**
     * The Realm is read through realmInstance, whose provider calls getRealmProvider, so injection
     * must happen before this call.
     */
    @Override
    public Realm getRealm() {
        return (Realm) realmInstance.getValue();
    }
    public MobileApiFragment() {
        // Only the provider object is built here; realmProvider is still null and is read only
        // when invoke runs.
        realmInstance = vo.m_2.a(new RealmInstanceProvider());
    }
    final   class RealmInstanceProvider extends ip.t_2<Realm> implements hp.a_2<Realm> {
        RealmInstanceProvider() {
            super(0);
        }

        @Override
        public final Realm invoke() {
            return MobileApiFragment.this.getRealmProvider().get();
        }
    }
}

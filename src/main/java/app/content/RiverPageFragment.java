package app.content;

import app.feed.RealmApiScreen;
import io.realm.Realm;

public final class RiverPageFragment extends RealmApiScreen {

    public so.a_2<Realm> realmProvider;

    /**
     * Returns the injected provider; null means RiverPageFragmentInjector has not run.
     */
    @Override
    public so.a_2<Realm> getRealmProvider() {
        so.a_2<Realm> lazy = this.realmProvider;
        if (lazy == null) {
            ip.r_2.x("realmProvider");
        }
        return lazy;
    }
}

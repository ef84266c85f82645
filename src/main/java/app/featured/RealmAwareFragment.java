package app.featured;

import app.feed.RealmApiScreen;

import io.realm.p0_2;

import so.a_2;

import ip.r_2;

public final class RealmAwareFragment extends RealmApiScreen {
    public a_2<p0_2> realmProvider;

    /**
     * Returns the injected provider. If none was injected, r_2.x is called with the field name and
     * null is returned.
     */
    @Override
    public a_2<p0_2> getRealmProvider() {
        a_2<p0_2> realmProvider = this.realmProvider;
        if (realmProvider != null) {
            return realmProvider;
        } else {
            r_2.x("realmProvider");
            return null;
        }
    }
}

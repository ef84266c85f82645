package app.featured;

import app.feed.RealmApiScreen;

import io.realm.Realm;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class RealmAwareFragment extends RealmApiScreen {
    public Provider<Realm> realmProvider;

    /**
     * Returns the injected provider. If none was injected, Intrinsics.x is called with the field name and
     * null is returned.
     */
    @Override
    public Provider<Realm> getRealmProvider() {
        Provider<Realm> realmProvider = this.realmProvider;
        if (realmProvider != null) {
            return realmProvider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
            return null;
        }
    }
}

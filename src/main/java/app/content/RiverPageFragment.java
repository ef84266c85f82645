/*
 * Page of the river pager that supplies its base screen with the injected Realm provider;
 * getRealmProvider throws until RiverPageFragmentInjector has set it.
 */
package app.content;

import app.feed.RealmApiScreen;
import io.realm.Realm;

public final class RiverPageFragment extends RealmApiScreen {

    public javax.inject.Provider<Realm> realmProvider;

    @Override
    public javax.inject.Provider<Realm> getRealmProvider() {
        javax.inject.Provider<Realm> lazy = this.realmProvider;
        if (lazy == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        }
        return lazy;
    }
}

/*
 * Content page screen whose Realm provider is assigned from outside before use.
 */
package app.ui.news;

import app.feed.RealmApiScreen;
import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;

public final class RealmProviderFragment extends RealmApiScreen {
    public javax.inject.Provider<Realm> realmProvider;

    @Override // app.feed.RealmApiScreen
    public javax.inject.Provider<Realm> getRealmProvider() {
        javax.inject.Provider<Realm> provider = this.realmProvider;
        if (provider != null) {
            return provider;
        }
        // Kotlin's uninitialized-property exception is thrown here, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("realmProvider");
        return null;
    }
}

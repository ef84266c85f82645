/*
 * Supplies UniversalListRealmFactory by calling RealmModule.createRealmConfiguration on each
 * get(); a null result throws NullPointerException instead of being injected.
 */
package app.content.module;

import app.universal.list.UniversalListRealmFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionRealmFactory implements Factory<UniversalListRealmFactory>
{
    public final RealmModule module;

    public SessionRealmFactory(final RealmModule module) {
        this.module = module;
    }

    public static UniversalListRealmFactory provideSessionRealm(final RealmModule realmModule) {
        return Preconditions.checkNotNullFromProvides(realmModule.createRealmConfiguration());
    }

    @Override
    public UniversalListRealmFactory get() {
        return provideSessionRealm(this.module);
    }
}

/*
 * Supplies a Realm from RealmModule.openSearchResultsRealm on each get(), rejecting null with
 * NullPointerException. Only the module method called sets it apart from the other Realm
 * factories.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class QuaternaryRealmFactory implements Factory<Realm>
{
    public final RealmModule module;
    
    public QuaternaryRealmFactory(final RealmModule module) {
        this.module = module;
    }
    
    public static QuaternaryRealmFactory create(final RealmModule realmModule) {
        return new QuaternaryRealmFactory(realmModule);
    }
    
    public static Realm provideQuaternaryRealm(final RealmModule realmModule) {
        return Preconditions.checkNotNullFromProvides(realmModule.openSearchResultsRealm());
    }
    
    @Override
    public Realm get() {
        return provideQuaternaryRealm(this.module);
    }
}

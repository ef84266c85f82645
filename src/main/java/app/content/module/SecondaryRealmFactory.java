/*
 * Supplies a Realm from RealmModule.openProductsRealm on every get(); a null Realm throws
 * NullPointerException instead of being injected.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class SecondaryRealmFactory implements Factory<Realm>
{
    public final RealmModule module;
    
    public SecondaryRealmFactory(final RealmModule module) {
        this.module = module;
    }
    
    public static SecondaryRealmFactory create(final RealmModule realmModule) {
        return new SecondaryRealmFactory(realmModule);
    }
    
    public static Realm provideSecondaryRealm(final RealmModule realmModule) {
        return Preconditions.checkNotNullFromProvides(realmModule.openProductsRealm());
    }
    
    @Override
    public Realm get() {
        return provideSecondaryRealm(this.module);
    }
}

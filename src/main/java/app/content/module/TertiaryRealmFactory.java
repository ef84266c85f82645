/*
 * Supplies a Realm from RealmModule.openRelatedListRealm on every get(); a null Realm throws
 * NullPointerException instead of being injected.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class TertiaryRealmFactory implements Factory<Realm>
{
    public final RealmModule module;
    
    public TertiaryRealmFactory(final RealmModule module) {
        this.module = module;
    }
    
    public static TertiaryRealmFactory create(final RealmModule realmModule) {
        return new TertiaryRealmFactory(realmModule);
    }
    
    public static Realm provideTertiaryRealm(final RealmModule realmModule) {
        return Preconditions.checkNotNullFromProvides(realmModule.openRelatedListRealm());
    }
    
    @Override
    public Realm get() {
        return provideTertiaryRealm(this.module);
    }
}

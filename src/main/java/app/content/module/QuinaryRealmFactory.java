/*
 * Supplies a Realm from RealmModule.openSingleContentRealm on every get(); a null Realm throws
 * NullPointerException instead of being injected.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class QuinaryRealmFactory implements Factory<Realm>
{
    public final RealmModule module;
    
    public QuinaryRealmFactory(final RealmModule module) {
        this.module = module;
    }
    
    public static QuinaryRealmFactory create(final RealmModule realmModule) {
        return new QuinaryRealmFactory(realmModule);
    }
    
    public static Realm provideQuinaryRealm(final RealmModule realmModule) {
        return Preconditions.checkNotNullFromProvides(realmModule.openSingleContentRealm());
    }
    
    @Override
    public Realm get() {
        return provideQuinaryRealm(this.module);
    }
}

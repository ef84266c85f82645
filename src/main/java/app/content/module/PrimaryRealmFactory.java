package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class PrimaryRealmFactory implements Factory<Realm>
{
    public final RealmModule module;
    
    public PrimaryRealmFactory(final RealmModule module) {
        this.module = module;
    }
    
    public static PrimaryRealmFactory create(final RealmModule realmModule) {
        return new PrimaryRealmFactory(realmModule);
    }
    
    public static Realm providePrimaryRealm(final RealmModule realmModule) {
        // Each call asks the module again via openFenmeTraRealm; a null Realm throws
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(realmModule.openFenmeTraRealm());
    }
    
    @Override
    public Realm get() {
        return providePrimaryRealm(this.module);
    }
}

/*
 * Supplies LegacyFirebaseClient by resolving a Migrator and passing it to
 * ServiceModule.provideLegacyFirebaseClient, which reads a feature flag at that moment.
 * provideLegacyFirebaseClient throws NullPointerException on a null client.
 */
package app.content.module;

import app.auth3.LegacyFirebaseClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.migration.Migrator;

public final class LegacyFirebaseClientFactory implements Factory<LegacyFirebaseClient>
{
    public final Provider<Migrator> migratorProvider;
    public final ServiceModule module;
    
    public LegacyFirebaseClientFactory(final ServiceModule module, final Provider<Migrator> migratorProvider) {
        this.module = module;
        this.migratorProvider = migratorProvider;
    }
    
    public static LegacyFirebaseClientFactory create(final ServiceModule serviceModule, final Provider<Migrator> migratorProvider) {
        return new LegacyFirebaseClientFactory(serviceModule, migratorProvider);
    }
    
    public static LegacyFirebaseClient provideLegacyFirebaseClient(final ServiceModule serviceModule, final Migrator migrator) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideLegacyFirebaseClient(migrator));
    }
    
    @Override
    public LegacyFirebaseClient get() {
        // The flag is sampled per call, so clients built at different times may receive different
        // flag values.
        return provideLegacyFirebaseClient(this.module, this.migratorProvider.get());
    }
}

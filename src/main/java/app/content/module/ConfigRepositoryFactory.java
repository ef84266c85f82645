/*
 * Supplies an AsyncTask built by ContentModule.createClientTask from a RealmApiClient that is
 * resolved again on each get(). The static provideConfigRepository throws NullPointerException
 * rather than passing a null task on.
 */
package app.content.module;

import app.zalmeren.AsyncTask;
import app.sync.RealmApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<AsyncTask>
{
    public final ContentModule module;
    public final Provider<RealmApiClient> realmApiClientProvider;

    public ConfigRepositoryFactory(final ContentModule module, final Provider<RealmApiClient> realmApiClientProvider) {
        this.module = module;
        this.realmApiClientProvider = realmApiClientProvider;
    }

    public static AsyncTask provideConfigRepository(final ContentModule contentModule, final RealmApiClient realmApiClient) {
        return Preconditions.checkNotNullFromProvides(contentModule.createClientTask(realmApiClient));
    }

    @Override
    public AsyncTask get() {
        // No result is kept, so each get() yields whatever createClientTask returns at that
        // moment.
        return provideConfigRepository(this.module, this.realmApiClientProvider.get());
    }
}

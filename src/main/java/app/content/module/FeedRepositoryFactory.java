/*
 * Supplies an AsyncTask from ContentModule.createFeaturedTask. Each get() resolves a fresh
 * RealmApiClient, and provideFeedRepository throws NullPointerException rather than returning a
 * null task.
 */
package app.content.module;

import app.zalmeren.AsyncTask;
import app.sync.RealmApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedRepositoryFactory implements Factory<AsyncTask>
{
    public final ContentModule module;
    public final Provider<RealmApiClient> realmApiClientProvider;

    public FeedRepositoryFactory(final ContentModule module, final Provider<RealmApiClient> realmApiClientProvider) {
        this.module = module;
        this.realmApiClientProvider = realmApiClientProvider;
    }

    public static AsyncTask provideFeedRepository(final ContentModule contentModule, final RealmApiClient realmApiClient) {
        return Preconditions.checkNotNullFromProvides(contentModule.createFeaturedTask(realmApiClient));
    }

    @Override
    public AsyncTask get() {
        // No task is cached, so each call reaches createFeaturedTask again.
        return provideFeedRepository(this.module, this.realmApiClientProvider.get());
    }
}

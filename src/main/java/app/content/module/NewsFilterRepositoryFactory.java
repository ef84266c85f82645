/*
 * Supplies NewsFilterContext by combining a SharedPreferences with the news filters taken from a
 * RemoteConfigContext. get() resolves the preferences first, then the remote config, and the
 * static provideNewsFilterRepository passes both to NewsFiltersModule. The RemoteConfigContext
 * itself is not handed on, only its getNewsFilters() result.
 */
package app.content.module;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.newsfilter.NewsFilterContext;
import remoteconfig.RemoteConfigContext;

/**
 * Factory for NewsFilterContext. Each get() calls the module again, which builds a new
 * repository around the supplied preferences.
 */
public final class NewsFilterRepositoryFactory implements Factory<NewsFilterContext> {
    public final NewsFiltersModule module;

    /**
     * Unqualified, so the provider given here decides which file is used; NewsFiltersModule's
     * provideNewsFiltersPreferences opens one named news_filters.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public final Provider<RemoteConfigContext> remoteConfigContextProvider;

    public NewsFilterRepositoryFactory(NewsFiltersModule module,
            Provider<SharedPreferences> sharedPreferencesProvider,
            Provider<RemoteConfigContext> remoteConfigContextProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.remoteConfigContextProvider = remoteConfigContextProvider;
    }

    @Override
    public NewsFilterContext get() {
        return provideNewsFilterRepository(module, sharedPreferencesProvider.get(), remoteConfigContextProvider.get());
    }

    public static NewsFilterContext provideNewsFilterRepository(NewsFiltersModule instance,
            SharedPreferences sharedPreferences, RemoteConfigContext remoteConfigContext) {
        // A null from the module ends in a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.newNewsFilterRepository(sharedPreferences, remoteConfigContext));
    }
}

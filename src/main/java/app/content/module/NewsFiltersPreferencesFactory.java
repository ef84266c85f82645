/*
 * Exposes the news_filters preferences file from NewsFiltersModule as a SharedPreferences binding.
 * get() takes a Context from contextProvider and calls the static provideNewsFiltersPreferences,
 * which throws a NullPointerException instead of returning null. Repeated calls share one store,
 * since Android keeps one SharedPreferences per file name.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsFiltersPreferencesFactory implements Factory<SharedPreferences> {
    public final NewsFiltersModule module;

    public final Provider<Context> contextProvider;

    public NewsFiltersPreferencesFactory(NewsFiltersModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideNewsFiltersPreferences(module, contextProvider.get());
    }

    public static SharedPreferences provideNewsFiltersPreferences(NewsFiltersModule instance,
            Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideNewsFiltersPreferences(context));
    }
}

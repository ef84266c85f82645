/*
 * Dagger factory for TagQueryRegistry that calls AnalyticsModule.createTagQueryProvider on every
 * get(). That method builds a new registry each time and nothing is cached here, so repeated get()
 * calls return different registries unless the factory is wrapped in a caching provider.
 */
package app.content.module;

import app.analytics.TagQueryRegistry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagQueryProviderFactory implements Factory<TagQueryRegistry> {
    public final AnalyticsModule module;

    public TagQueryProviderFactory(AnalyticsModule module) {
        this.module = module;
    }

    public static TagQueryProviderFactory create(AnalyticsModule module) {
        return new TagQueryProviderFactory(module);
    }

    public static TagQueryRegistry provideTagQueryProvider(AnalyticsModule module) {
        return Preconditions.checkNotNull(module.createTagQueryProvider());
    }

    @Override
    public TagQueryRegistry get() {
        return provideTagQueryProvider(module);
    }
}

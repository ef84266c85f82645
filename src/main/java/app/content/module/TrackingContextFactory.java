/*
 * Dagger factory for TrackingContext. Each get() resolves a Context, a TagQueryRegistry, a
 * UserSession and a SharedPreferences from its providers, in that order, and passes them to
 * AnalyticsModule.createTrackingContext. That method builds fresh trackers and reads every consent
 * flag from the preferences at call time. Each get() therefore yields a context reflecting consent
 * as stored at that moment, and nothing is cached here.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.TagQueryRegistry;
import app.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tracking.TrackingContext;

public final class TrackingContextFactory implements Factory<TrackingContext> {
    public final AnalyticsModule module;
    public final Provider<Context> contextProvider;
    public final Provider<TagQueryRegistry> tagQueryRegistryProvider;
    public final Provider<UserSession> userSessionProvider;
    /**
     * Acts as the consent store: the tracker flags are read from whatever preferences this
     * provider returns.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;

    public TrackingContextFactory(
        AnalyticsModule module,
        Provider<Context> contextProvider,
        Provider<TagQueryRegistry> tagQueryRegistryProvider,
        Provider<UserSession> userSessionProvider,
        Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tagQueryRegistryProvider = tagQueryRegistryProvider;
        this.userSessionProvider = userSessionProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static TrackingContextFactory create(
            AnalyticsModule module,
            Provider<Context> contextProvider,
            Provider<TagQueryRegistry> tagQueryRegistryProvider,
            Provider<UserSession> userSessionProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new TrackingContextFactory(module, contextProvider, tagQueryRegistryProvider, userSessionProvider, sharedPreferencesProvider);
    }

    public static TrackingContext provideTrackingContext(
            AnalyticsModule module,
            Context context,
            TagQueryRegistry tagQueryProvider,
            UserSession userSession,
            SharedPreferences consentPreferences) {
        // Takes already resolved values, so a caller can build a context with a specific consent
        // preferences object. A null from the module raises NullPointerException.
        return Preconditions.checkNotNull(module.createTrackingContext(context, tagQueryProvider, userSession, consentPreferences));
    }

    @Override
    public TrackingContext get() {
        // Arguments are evaluated left to right, so the four providers are queried in the order
        // listed, before the module is called.
        return provideTrackingContext(module, contextProvider.get(),
                tagQueryRegistryProvider.get(),
                userSessionProvider.get(),
                sharedPreferencesProvider.get());
    }
}

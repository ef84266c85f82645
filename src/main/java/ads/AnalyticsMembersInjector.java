/*
 * Stores a provider of AdManager and a FirebaseAnalytics instance into a DfpAdViewHolder's fields.
 * injectMembers takes one value from each of its two providers and passes them to the static
 * setters, which callers can also use directly.
 */
package ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;

public final class AnalyticsMembersInjector implements dagger.MembersInjector<DfpAdViewHolder> {
    private final javax.inject.Provider<javax.inject.Provider<AdManager>> adManagerProvider;
    private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public AnalyticsMembersInjector(javax.inject.Provider<javax.inject.Provider<AdManager>> adManagerProvider,
                                    javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.adManagerProvider = adManagerProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    @Override
    public void injectMembers(DfpAdViewHolder instance) {
        // The outer provider is resolved here, so the holder receives a Provider<AdManager> and
        // fetches the AdManager itself only when it calls get on it.
        injectProvider(instance, adManagerProvider.get());
        injectAnalytics(instance, firebaseAnalyticsProvider.get());
    }

    public static void injectProvider(DfpAdViewHolder dfpAdViewHolder, javax.inject.Provider<AdManager> provider) {
        dfpAdViewHolder.adManagerProvider = provider;
    }

    public static void injectAnalytics(DfpAdViewHolder dfpAdViewHolder, FirebaseAnalytics firebaseAnalytics) {
        dfpAdViewHolder.firebaseAnalytics = firebaseAnalytics;
    }
}

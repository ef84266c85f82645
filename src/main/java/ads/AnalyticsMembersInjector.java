package ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;

/**
 * Static setters that write injected values straight into the holder's fields. A later call
 * overwrites an earlier value.
 */
public final class AnalyticsMembersInjector implements dagger.MembersInjector<DfpAdViewHolder> {
    public static void injectProvider(DfpAdViewHolder dfpAdViewHolder, javax.inject.Provider<AdManager> provider) {
        dfpAdViewHolder.provider = provider;
    }

    public static void injectAnalytics(DfpAdViewHolder dfpAdViewHolder, FirebaseAnalytics firebaseAnalytics) {
        dfpAdViewHolder.analytics = firebaseAnalytics;
    }
}

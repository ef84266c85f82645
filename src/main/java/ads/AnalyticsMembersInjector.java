package ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdManager;

/**
 * Static setters that write injected values straight into the holder's fields. A later call
 * overwrites an earlier value.
 */
public final class AnalyticsMembersInjector implements bm.a_2<DfpAdViewHolder> {
    public static void injectProvider(DfpAdViewHolder dfpAdViewHolder, so.a_2<AdManager> provider) {
        dfpAdViewHolder.provider = provider;
    }

    public static void injectAnalytics(DfpAdViewHolder dfpAdViewHolder, FirebaseAnalytics firebaseAnalytics) {
        dfpAdViewHolder.analytics = firebaseAnalytics;
    }
}

/*
 * Plain module methods for ad-related bindings, none of which keeps state between calls.
 * provideAnalyticsClient builds an AdManager around a single GoogleDfpLoader, then finds that
 * loader again to configure it from settings and consent. The other two methods construct a
 * SessionSelector and an AdFactory directly.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;
import ads.googledfp.GoogleDfpLoader;

import app.ads.AdLoader;
import app.ads.AdManager;
import app.settings2.SettingsStore;

import consent.ConsentManagementEventReceiver;
import consent.ConsentUtils;

import java.util.Iterator;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppProvidersModule
{
    public final AdManager provideAnalyticsClient(final Context context, final SettingsStore settingsContext, final SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(settingsContext, "settingsContext");
        Intrinsics.checkNotNullParameter(sharedPreferences, "consentPreferences");
        // setOf with one element gives a set holding only this loader. The loader is configured
        // after AdManager is built, by looking it up through getLoaders.
        final AdManager adManager = new AdManager(SetsKt.setOf(new GoogleDfpLoader(context)));
        // A linear search for the first GoogleDfpLoader; o stays null when the loop ends without a
        // match.
        final Iterator<AdLoader> iterator = adManager.getLoaders().iterator();
        Object o;
        while (true) {
            final boolean hasNext = iterator.hasNext();
            o = null;
            if (!hasNext) {
                o = null;
                break;
            }
            final Object next = iterator.next();
            if (next instanceof GoogleDfpLoader) {
                o = next;
                break;
            }
        }
        if (!(o instanceof GoogleDfpLoader)) {
            o = null;
        }
        final GoogleDfpLoader googleDfpLoader = (GoogleDfpLoader)o;
        // If no such loader is found, the AdManager is returned without this configuration.
        if (googleDfpLoader != null) {
            googleDfpLoader.setTestAdsEnabled(settingsContext.getAreGoogleTestAdsEnabled());
            // Prefetch follows the Google consent stored in the given preferences. It is read once
            // here and passed as a boolean, as is the test-ads setting.
            googleDfpLoader.setAutoPrefetch(ConsentUtils.hasConsent(sharedPreferences, ConsentManagementEventReceiver.ConsentType.Google));
        }
        return adManager;
    }
    
    /**
     * Returns a new SessionSelector on each call.
     */
    public final SessionSelector provideConsentManager() {
        return new SessionSelector();
    }
    
    /**
     * The settings store goes to a new AdFactory unchanged; a null store throws before
     * construction.
     */
    public final AdFactory provideSettingsHelper(final SettingsStore settingsContext) {
        Intrinsics.checkNotNullParameter(settingsContext, "settingsContext");
        return new AdFactory(settingsContext);
    }
}

/*
 * Opens the consent preferences file and builds a ConsentManager from an AdManager, a
 * TrackingContext and a preferences object.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;
import app.ads.AdManager;
import consent.ConsentManager;
import tracking.TrackingContext;

public final class ConsentModule {

    public final ConsentManager newConsentManager(AdManager adManager,
                                            TrackingContext trackingContext,
                                            SharedPreferences consentPreferences) {
        return new ConsentManager(adManager, trackingContext, consentPreferences);
    }

    public final SharedPreferences provideConsentPreferences(Context context) {
        // Android returns one SharedPreferences instance per file name within a process, so every
        // caller of this method shares the same consent_preferences store.
        return context.getSharedPreferences("consent_preferences", Context.MODE_PRIVATE);
    }

}

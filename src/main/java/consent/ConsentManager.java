/*
 * Bundles three references, fixed at construction and exposed as public final fields, so callers
 * can reach them together.
 */
package consent;

import android.content.SharedPreferences;

import app.ads.AdManager;
import tracking.TrackingContext;

/**
 * The consent state the ad manager and the trackers are built with.
 */
public final class ConsentManager {

    public final AdManager adManager;
    public final TrackingContext trackingContext;
    /**
     * hasConsent and isConsentRequired take preferences such as these and read the consent_ keys
     * the receiver writes.
     */
    public final SharedPreferences consentPreferences;

    public ConsentManager(AdManager adManager, TrackingContext trackingContext,
                          SharedPreferences consentPreferences) {
        this.adManager = adManager;
        this.trackingContext = trackingContext;
        this.consentPreferences = consentPreferences;
    }
}

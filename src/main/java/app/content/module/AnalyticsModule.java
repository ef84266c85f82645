/*
 * Builds the analytics objects handed out to the rest of the app. These are a visit tracker over a
 * private preferences file, a tag registry, and a TrackingContext that sends events to five
 * trackers along with fixed site data. createOmnitureSession and createTrackingContext take their
 * preferences and registry as arguments. The class keeps no fields, so whether callers share one
 * instance is decided outside it.
 */
package app.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.BaseTracker;
import app.analytics.BranchTracker;
import app.analytics.ChartbeatTracker;
import app.analytics.ComScoreTracker;
import app.analytics.FabricTracker;
import app.analytics.AnalyticsEvents;
import app.analytics.TagQueryRegistry;
import app.analytics.VisitTracker;
import app.session.UserSession;
import consent.ConsentManagementEventReceiver;
import consent.ConsentUtils;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import tracking.ContextData;
import tracking.TrackingContext;

public final class AnalyticsModule {
    /**
     * Wraps the given preferences in a new VisitTracker on every call, so two calls with the same
     * preferences give two trackers built on one preferences object.
     */
    public final VisitTracker createOmnitureSession(SharedPreferences sharedPreferences) {
        return new VisitTracker(sharedPreferences);
    }

    /**
     * Opens the preferences file named omniture_session in MODE_PRIVATE, so only this app's user
     * ID can read it. Android returns the same SharedPreferences object for one name within a
     * process, so repeated calls share one in-memory copy.
     */
    public final SharedPreferences provideOmniturePreferences(Context context) {
        return context.getSharedPreferences("omniture_session", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new registry on every call. AnalyticsEvents and the click handler see the same
     * tags only if they receive the same instance.
     */
    public final TagQueryRegistry createTagQueryProvider() {
        return new TagQueryRegistry();
    }

    /**
     * Builds a new TrackingContext with five new tracker instances on every call, passing context
     * and registry through unchanged. FabricTracker is the only tracker that also receives
     * consentPreferences itself, beyond its flag. The ContextData map always holds exactly three
     * entries.
     */
    public final TrackingContext createTrackingContext(
            Context context,
            TagQueryRegistry tagQueryProvider,
            UserSession userSession,
            SharedPreferences consentPreferences) {
        // Each tracker's consent flag is read from consentPreferences once, here, so a later
        // consent change reaches only a TrackingContext built afterwards. The ContextData entries
        // are fixed strings keyed by AnalyticsEvents.DataKey names.
        return new TrackingContext(
                SetsKt.setOf(new BaseTracker[]{
                        new BranchTracker(context,
                                ConsentUtils.hasConsent(consentPreferences, ConsentManagementEventReceiver.ConsentType.Branch)),
                        new ChartbeatTracker(context,
                                ConsentUtils.hasConsent(consentPreferences, ConsentManagementEventReceiver.ConsentType.ChartBeat)),
                        new ComScoreTracker(context,
                                ConsentUtils.hasConsent(consentPreferences, ConsentManagementEventReceiver.ConsentType.Comscore)),
                        new FabricTracker(context,
                                ConsentUtils.hasConsent(consentPreferences, ConsentManagementEventReceiver.ConsentType.Crashlytics),
                                consentPreferences),
                        new AnalyticsEvents(context,
                                ConsentUtils.hasConsent(consentPreferences, ConsentManagementEventReceiver.ConsentType.Adobe),
                                tagQueryProvider, userSession)
                }),
                new ContextData(MapsKt.mapOf(
                        TuplesKt.to(AnalyticsEvents.DataKey.Brand.toString(), "cnet"),
                        TuplesKt.to(AnalyticsEvents.DataKey.SitePrimaryRsId.toString(), "cbsicnetglobalsite"),
                        TuplesKt.to(AnalyticsEvents.DataKey.SiteType.toString(), "native app"))));
    }
}

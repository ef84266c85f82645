/*
 * Static setters that place each dependency straight into the matching field of a
 * BestListActivity, one method per field. Each is a plain assignment with no null check, so a
 * later call overwrites an earlier one and the activity sees whatever was last stored.
 */
package app.fenmetra;

import app.ads.AdManager;
import com.elrito.cnet.sections.products.BestListActivity;
import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;
import io.realm.Realm;
import app.sync.RealmApiClient;
import tracking.TrackingContext;

public final class BestListActivityInjector {
  public static void injectTrackingContext(BestListActivity instance, TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  /**
   * Stores the Provider itself, so the activity obtains a Realm only when it calls get().
   */
  public static void injectRealmProvider(BestListActivity instance, javax.inject.Provider<Realm> realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectMobileApiClient(BestListActivity instance, RealmApiClient mobileApiClient) {
    instance.mobileAPIClient = mobileApiClient;
  }

  public static void injectAdFactory(BestListActivity instance, AdFactory adFactory) {
    instance.adFactory = adFactory;
  }

  public static void injectAdManager(BestListActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectDfpAdSession(BestListActivity instance, SessionSelector dfpAdSession) {
    instance.dfpAdSession = dfpAdSession;
  }
}

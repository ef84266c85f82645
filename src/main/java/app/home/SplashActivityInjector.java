/*
 * Writes each dependency of SplashActivity straight into its matching field, one static method per
 * field. Each method only assigns and does no null or order check, and a second call keeps the
 * last argument. Whatever calls these must set every field the activity reads before the activity
 * uses it.
 */
package app.home;

import ads.googledfp.SessionSelector;
import app.ads.AdManager;
import app.zalmeren.ZalmeRen;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.sync.RealmApiClient;
import app.zenbedex.ZenbeDex;
import com.elrito.cnet.SplashActivity;
import repository.FeedRepository;
import startup.AppStartupHelper;
import tracking.TrackingContext;

public final class SplashActivityInjector {

  public static void injectAdManager(SplashActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectZalmeRen(SplashActivity instance, ZalmeRen zalmeRen) {
    instance.zalmeRen = zalmeRen;
  }

  public static void injectAppStartupHelper(SplashActivity instance, AppStartupHelper appStartupHelper) {
    instance.appStartupHelper = appStartupHelper;
  }

  public static void injectSessionSelector(SplashActivity instance, SessionSelector sessionSelector) {
    instance.sessionSelector = sessionSelector;
  }

  /**
   * The same RealmApiClient type reaches the fragments in this document through their own
   * injectors.
   */
  public static void injectRealmApiClient(SplashActivity instance, RealmApiClient realmApiClient) {
    instance.realmApiClient = realmApiClient;
  }

  public static void injectFeedRepository(SplashActivity instance, FeedRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectSettingsStore(SplashActivity instance, SettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectTrackingContext(SplashActivity instance, TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectZenbeDex(SplashActivity instance, ZenbeDex zenbeDex) {
    instance.zenbeDex = zenbeDex;
  }

  public static void injectUserSession(SplashActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}

/*
 * Static setters that each write one dependency into the matching public field of Application,
 * with no checks, so a field stays null until its method runs. Several fields are named
 * differently from their types, such as dfpAdSession for a SessionSelector, mobileApiClient for a
 * RealmApiClient, omnitureSession for a VisitTracker and tagQueryProvider for a TagQueryRegistry.
 */
package app.home;

import app.ads.AdManager;
import app.analytics.TagQueryRegistry;
import app.analytics.VisitTracker;
import app.zalmeren.ZalmeRen;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.sync.RealmApiClient;
import ads.googledfp.SessionSelector;
import tracking.TrackingContext;
import app.newsfilter.NewsFilterContext;

import com.elrito.cnet.Application;

public final class Application_MembersInjector {
  public static void injectAdManager(Application instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectDfpAdSession(Application instance, SessionSelector dfpAdSession) {
    instance.dfpAdSession = dfpAdSession;
  }

  public static void injectMobileApiClient(Application instance, RealmApiClient mobileApiClient) {
    instance.mobileApiClient = mobileApiClient;
  }

  public static void injectNewsFilterContext(Application instance,
      NewsFilterContext newsFilterContext) {
    instance.newsFilterContext = newsFilterContext;
  }

  public static void injectNewsTaskGroup(Application instance, ZalmeRen newsTaskGroup) {
    instance.newsTaskGroup = newsTaskGroup;
  }

  public static void injectOmnitureSession(Application instance, VisitTracker omnitureSession) {
    instance.omnitureSession = omnitureSession;
  }

  /**
   * The SettingsStore is kept in the field named settingsContext, so search by that field name
   * when tracing its use.
   */
  public static void injectSettingsContext(Application instance, SettingsStore settingsContext) {
    instance.settingsContext = settingsContext;
  }

  public static void injectTagQueryProvider(Application instance,
      TagQueryRegistry tagQueryProvider) {
    instance.tagQueryProvider = tagQueryProvider;
  }

  public static void injectTrackingContext(Application instance, TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectUserSession(Application instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}

/*
 * Static member-injection helpers for ContentPageFragment. Each method writes one collaborator
 * straight into one fragment field with no checks, so the calls can come in any order and a later
 * call replaces the earlier value. Several method names differ from the type and field they set,
 * so the field assigned in each body is the one that changes.
 */
package app.content2;

import android.content.SharedPreferences;

import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder;
import com.belreren.services.bookmarks.Bookmarks;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;

import ads.googledfp.SessionSelector;

import app.ads.AdManager;
import app.session.UserContext;
import app.session.UserSession;
import app.settings2.SettingsStore;
import app.video.VideoFactory;

import tracking.TrackingContext;
import tracking2.TrackingLinkMovementMethod;

public final class ContentFragmentInjector {
  /**
   * Writes the AdManager into adManager.
   */
  public static void injectSettings(ContentPageFragment instance, AdManager settings) {
    instance.adManager = settings;
  }

  /**
   * A null Bookmarks is stored as given.
   */
  public static void injectBookmarks(ContentPageFragment instance, Bookmarks bookmarks) {
    instance.bookmarks = bookmarks;
  }

  public static void injectPreferences(ContentPageFragment instance,
      SharedPreferences preferences) {
    instance.consentPreferences = preferences;
  }

  public static void injectInteractionHandler(ContentPageFragment instance,
      ContentInteractionViewHolder.Handler interactionHandler) {
    instance.contentInteractionHandler = interactionHandler;
  }

  /**
   * Stores the SessionSelector in dfpAdSession.
   */
  public static void injectContentRepository(ContentPageFragment instance, SessionSelector dfpVAN) {
    instance.dfpAdSession = dfpVAN;
  }

  public static void injectAnalytics(ContentPageFragment instance, FirebaseAnalytics analytics) {
    instance.firebaseAnalytics = analytics;
  }

  public static void injectLinkMovementMethod(ContentPageFragment instance,
      TrackingLinkMovementMethod linkMovementMethod) {
    instance.linkMovementMethod = linkMovementMethod;
  }

  /**
   * Fills relatedRealmProvider. injectRealmSource fills the separate singleContentRealmProvider
   * with the same Provider type, so swapping the two calls still compiles but mixes up the
   * providers.
   */
  public static void injectRealmProvider(ContentPageFragment instance, javax.inject.Provider<Realm> realmProvider) {
    instance.relatedRealmProvider = realmProvider;
  }

  /**
   * The SettingsStore is stored in settingsContext.
   */
  public static void injectSessionManager(ContentPageFragment instance, SettingsStore videoClient) {
    instance.settingsContext = videoClient;
  }

  public static void injectRealmSource(ContentPageFragment instance,
      javax.inject.Provider<Realm> contentRealmProvider) {
    instance.singleContentRealmProvider = contentRealmProvider;
  }

  public static void injectTrackingContext(ContentPageFragment instance,
      TrackingContext trackingContext) {
    instance.trackingContext = trackingContext;
  }

  public static void injectUserContext(ContentPageFragment instance, UserContext userContext) {
    instance.userContext = userContext;
  }

  /**
   * Sets userImplicitInterestTracker from a ContentViewTracker.
   */
  public static void injectDataSource(ContentPageFragment instance,
      ContentViewTracker userImplicitInterestTracker) {
    instance.userImplicitInterestTracker = userImplicitInterestTracker;
  }

  /**
   * Sets userPreferences from a UserSession.
   */
  public static void injectUserRepository(ContentPageFragment instance,
      UserSession userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Sets videoFactory from the given VideoFactory.
   */
  public static void injectCacheStore(ContentPageFragment instance, VideoFactory factory) {
    instance.videoFactory = factory;
  }
}

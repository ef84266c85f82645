/*
 * Static setters through which dependency injection fills the ad, API client, news filter,
 * tracking and user fields of a NewsBaseFragment. Each method only assigns its argument to one
 * public field without checking it. The fragment therefore holds whatever was passed until that
 * field is assigned again.
 */
package app.feed;

import app.ads.AdManager;
import app.newsfilter.NewsFilterContext;
import app.session.UserContext;
import app.sync.RealmApiClient;

import ads.dfp.AdFactory;
import ads.googledfp.SessionSelector;

import tracking.TrackingContext;

public final class RiverAdapterInjector {
    public static void injectAdFactory(NewsBaseFragment fragment, AdFactory adFactory) {
        fragment.adFactory = adFactory;
    }

    public static void injectAdManager(NewsBaseFragment fragment, AdManager adManager) {
        fragment.adManager = adManager;
    }

    public static void injectDfpAdSession(NewsBaseFragment fragment, SessionSelector sessionSelector) {
        // The SessionSelector is stored in the field named dfpAdSession.
        fragment.dfpAdSession = sessionSelector;
    }

    public static void injectMobileApiClient(NewsBaseFragment fragment, RealmApiClient mobileApiClient) {
        // Stored in mobileAPIClient, the same name RealmApiScreen reports when its own client is
        // uninitialized.
        fragment.mobileAPIClient = mobileApiClient;
    }

    public static void injectNewsFilterContext(NewsBaseFragment fragment, NewsFilterContext newsFilterContext) {
        fragment.newsFilterContext = newsFilterContext;
    }

    public static void injectTrackingContext(NewsBaseFragment fragment, TrackingContext trackingContext) {
        fragment.trackingContext = trackingContext;
    }

    public static void injectUserContext(NewsBaseFragment fragment, UserContext userContext) {
        fragment.userContext = userContext;
    }
}

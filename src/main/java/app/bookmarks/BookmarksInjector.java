/*
 * Field setters for a BookmarksFragment2 that give it the Bookmarks service, a Realm provider, a
 * tracking context and the user context. Each writes one field directly; injectAnalytics stores
 * its argument in trackingContext.
 */
package app.bookmarks;


import com.belreren.services.bookmarks.Bookmarks;

import app.session.UserContext;

import io.realm.Realm;

import tracking.TrackingContext;

public final class BookmarksInjector {

    public static void injectBookmarks(BookmarksFragment2 instance, Bookmarks bookmarks) {
        instance.bookmarks = bookmarks;
    }

    public static void injectRealmProvider(BookmarksFragment2 instance, javax.inject.Provider<Realm> realmProvider) {
        instance.realmProvider = realmProvider;
    }

    public static void injectAnalytics(BookmarksFragment2 instance, TrackingContext analytics) {
        instance.trackingContext = analytics;
    }

    public static void injectUserContext(BookmarksFragment2 instance, UserContext userContext) {
        instance.userContext = userContext;
    }

}

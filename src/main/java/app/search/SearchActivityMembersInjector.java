/*
 * Assigns injected dependencies into fields of a SearchActivity, with one static method per field;
 * each method only stores its argument and checks nothing for null. The Realm dependency is the
 * exception: it is stored as a method reference to the Lazy's get, so no Realm is produced until
 * the activity invokes it.
 */
package app.search;

import ads.googledfp.SessionSelector;

import ads.dfp.AdFactory;

import app.ads.AdManager;

import app.sync.RealmApiClient;

import dagger.MembersInjector;

import com.elrito.cnet.sections.search.SearchActivity;

import io.realm.Realm;

import dagger.Lazy;


import tracking.TrackingContext;

public final class SearchActivityMembersInjector {

    public static void injectSearchAnalytics(SearchActivity instance, AdFactory searchAnalytics) {
        instance.adFactory = searchAnalytics;
    }

    public static void injectConfig(SearchActivity instance, AdManager config) {
        instance.adManager = config;
    }

    public static void injectPreferences(SearchActivity instance, SessionSelector preferences) {
        instance.dfpAdSession = preferences;
    }

    public static void injectMobileAPIClient(SearchActivity instance, RealmApiClient mobileAPIClient) {
        instance.mobileAPIClient = mobileAPIClient;
    }

    public static void injectRealmProvider(SearchActivity instance, Lazy<Realm> pagerRealm) {
        // The method reference adapts the dagger Lazy to the field's own functional type, and
        // dagger's Lazy returns the same Realm on every call after the first.
        instance.realmProvider = pagerRealm::get;
    }

    public static void injectSearchTracker(SearchActivity instance, TrackingContext searchTracker) {
        instance.trackingContext = searchTracker;
    }
}

/*
 * Static setters that write a Realm provider and a RealmResults list of Content straight into a
 * NewsFeedFragment's fields, for use by injection code.
 */
package app.ui.news;

import com.elrito.android.mobileapi.model.Content;

import io.realm.RealmResults;
import io.realm.Realm;

public final class ListMembersInjector {
    public static void injectRealmProvider(NewsFeedFragment newsFeedFragment, javax.inject.Provider<Realm> realmProvider) {
        newsFeedFragment.realmProvider = realmProvider;
    }

    public static void injectRiverData(NewsFeedFragment newsFeedFragment, RealmResults<Content> realmResults) {
        newsFeedFragment.riverData = realmResults;
    }
}

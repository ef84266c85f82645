/*
 * Sets the featured results on a FeaturedFragment directly, with no checks, before its adapter is
 * first built.
 */
package app.featured;

import com.elrito.android.mobileapi.model.Content;

import io.realm.RealmResults;

public final class FeaturedFragmentInjector {
    
    public static void injectFeaturedData(FeaturedFragment featuredFragment, RealmResults<Content> realmResults) {
        featuredFragment.featuredData = realmResults;
    }
}

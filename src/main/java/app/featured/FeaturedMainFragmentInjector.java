/*
 * Sets the featured results on a FeaturedMainFragment directly; getFeaturedData fails until this
 * has run.
 */
package app.featured;

import com.elrito.android.mobileapi.model.Content;

import io.realm.RealmResults;

public final class FeaturedMainFragmentInjector {

    public static void injectFeaturedData(FeaturedMainFragment featuredMainFragment, RealmResults<Content> realmResults) {
        featuredMainFragment.featuredData = realmResults;
    }
}

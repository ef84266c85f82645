package app.featured;

import com.elrito.android.mobileapi.model.Content;

import io.realm.i1_2;

public final class FeaturedMainFragmentInjector implements bm.a_2<FeaturedMainFragment> {

    /**
     * Direct field assignment; it must run before getFeaturedData or createAdapter.
     */
    public static void injectFeaturedData(FeaturedMainFragment featuredMainFragment, i1_2<Content> realmResults) {
        featuredMainFragment.featuredData = realmResults;
    }
}

package app.featured;

import com.elrito.android.mobileapi.model.Content;

import io.realm.i1_2;

public final class FeaturedFragmentInjector implements bm.a_2<FeaturedFragment> {
    
    /**
     * Assigns the field directly; it has to run before getFeaturedData is used.
     */
    public static void injectFeaturedData(FeaturedFragment featuredFragment, i1_2<Content> realmResults) {
        featuredFragment.featuredData = realmResults;
    }
}

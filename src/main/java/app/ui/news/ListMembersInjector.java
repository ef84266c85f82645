package app.ui.news;

import com.elrito.android.mobileapi.model.Content;

import io.realm.i1_2;
import io.realm.p0_2;

/**
 * Setters for NewsFeedFragment fields. Nothing is null-checked, so a null argument is stored as
 * is.
 */
public final class ListMembersInjector implements bm.a_2<NewsFeedFragment> {
    public static void injectRealmProvider(NewsFeedFragment newsFeedFragment, so.a_2<p0_2> realmProvider) {
        newsFeedFragment.realmProvider = realmProvider;
    }

    public static void injectRiverData(NewsFeedFragment newsFeedFragment, i1_2<Content> realmResults) {
        newsFeedFragment.riverData = realmResults;
    }
}

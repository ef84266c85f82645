package app.ui.news;

import com.elrito.android.mobileapi.model.Content;

import io.realm.i1_2;

/**
 * Sets riverData. This must run before the adapter is first requested.
 */
public final class RiverFragmentMembersInjector implements bm.a_2<RiverFragment> {
    public static void injectRiverData(RiverFragment riverFragment, i1_2<Content> realmResults) {
        riverFragment.riverData = realmResults;
    }
}

/*
 * Static setter that assigns riverData, which RiverFragment reads when its pager adapter is first
 * built.
 */
package app.ui.news;

import com.elrito.android.mobileapi.model.Content;

import io.realm.RealmResults;

public final class RiverFragmentMembersInjector {
    public static void injectRiverData(RiverFragment riverFragment, RealmResults<Content> realmResults) {
        riverFragment.riverData = realmResults;
    }
}

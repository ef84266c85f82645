/*
 * Sets the Realm results of Content that a BookmarksFragment later hands to its pager adapter.
 */
package app.bookmarks;


import com.elrito.android.mobileapi.model.Content;

import io.realm.RealmResults;

public final class BookmarksFragmentInjector {

    public static void injectBookmarksData(BookmarksFragment instance, RealmResults<Content> bookmarksData) {
        instance.bookmarksData = bookmarksData;
    }

}

package app.bookmarks;

import bm.MembersInjector;

import com.elrito.android.mobileapi.model.Content;

import io.realm.i1_2;

public final class BookmarksFragmentInjector implements MembersInjector<BookmarksFragment> {

    /**
     * Must run before the first getPagerAdapter call, because the lazy adapter reads this field
     * only once.
     */
    public static void injectBookmarksData(BookmarksFragment instance, i1_2<Content> bookmarksData) {
        instance.bookmarksData = bookmarksData;
    }

}

/*
 * Creates the bookmark repository by handing the UDS and Bookmarks instances to
 * BookmarkRepositoryFactory.create, keeping nothing between calls.
 */
package app.content.module;

import com.belreren.services.bookmarks.Bookmarks;

import com.belreren.services.bookmarks.base.BookmarkRepository;
import repository.BookmarkRepositoryFactory;
import multiplatform.uds.cnet.UDS;

public final class BookmarksModule {
    public final BookmarkRepository createBookmarkRepository(
            UDS uds,
            Bookmarks bookmarks) {
        return BookmarkRepositoryFactory.create(uds, bookmarks);
    }
}

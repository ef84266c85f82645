package app.content.module;

import com.belreren.services.bookmarks.Bookmarks;

import bookmarks.BookmarkRepository;
import multiplatform.uds.cnet.UDS;

/**
 * Each get() builds a new repository from whatever the two providers return at that moment;
 * nothing is cached here.
 */
public final class UdsBookmarksProvider implements em.d_2<BookmarkRepository> {
    public final so.a_2<UDS> udsProvider;
    public final so.a_2<Bookmarks> bookmarksProvider;
    public final BookmarksModule dataFactory;

    public UdsBookmarksProvider(BookmarksModule dataFactory, so.a_2<UDS> udsProvider, so.a_2<Bookmarks> bookmarksProvider) {
        this.dataFactory = dataFactory;
        this.udsProvider = udsProvider;
        this.bookmarksProvider = bookmarksProvider;
    }

    public static UdsBookmarksProvider create(BookmarksModule dataFactory, so.a_2<UDS> udsProvider, so.a_2<Bookmarks> bookmarksProvider) {
        return new UdsBookmarksProvider(dataFactory, udsProvider, bookmarksProvider);
    }

    /**
     * Static so a repository can be built from already resolved instances without going through
     * the providers.
     */
    public static BookmarkRepository provide(BookmarksModule dataFactory, UDS uds, Bookmarks bookmarksSDK) {
        return em.g_2.e(dataFactory.createBookmarkRepository(uds, bookmarksSDK));
    }

    @Override
    public BookmarkRepository get() {
        return provide(dataFactory, udsProvider.get(), bookmarksProvider.get());
    }
}

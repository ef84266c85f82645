/*
 * Dagger factory for a BookmarkRepository. get() resolves the UDS and Bookmarks providers, and
 * provide hands both to the module's createBookmarkRepository, rejecting a null result through
 * checkNotNullFromProvides. The static provide can also be called directly with values that are
 * already resolved.
 */
package app.content.module;

import com.belreren.services.bookmarks.Bookmarks;

import com.belreren.services.bookmarks.base.BookmarkRepository;
import multiplatform.uds.cnet.UDS;

public final class UdsBookmarksProvider implements dagger.internal.Factory<BookmarkRepository> {
    public final javax.inject.Provider<UDS> udsProvider;
    public final javax.inject.Provider<Bookmarks> bookmarksProvider;
    public final BookmarksModule dataFactory;

    public UdsBookmarksProvider(BookmarksModule dataFactory, javax.inject.Provider<UDS> udsProvider, javax.inject.Provider<Bookmarks> bookmarksProvider) {
        this.dataFactory = dataFactory;
        this.udsProvider = udsProvider;
        this.bookmarksProvider = bookmarksProvider;
    }

    public static UdsBookmarksProvider create(BookmarksModule dataFactory, javax.inject.Provider<UDS> udsProvider, javax.inject.Provider<Bookmarks> bookmarksProvider) {
        return new UdsBookmarksProvider(dataFactory, udsProvider, bookmarksProvider);
    }

    public static BookmarkRepository provide(BookmarksModule dataFactory, UDS uds, Bookmarks bookmarksSDK) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(dataFactory.createBookmarkRepository(uds, bookmarksSDK));
    }

    @Override
    public BookmarkRepository get() {
        // Both providers are queried on every call and nothing is cached here, so each get()
        // builds the repository through the module again.
        return provide(dataFactory, udsProvider.get(), bookmarksProvider.get());
    }
}

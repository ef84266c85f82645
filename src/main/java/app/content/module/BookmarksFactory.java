/*
 * Supplies Bookmarks from ServiceModule.provideBookmarks, which needs no inputs and constructs a
 * new Bookmarks on each call. The static path throws NullPointerException if the module returns
 * null.
 */
package app.content.module;

import com.belreren.services.bookmarks.Bookmarks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookmarksFactory implements Factory<Bookmarks>
{
    public final ServiceModule module;
    
    public BookmarksFactory(final ServiceModule module) {
        this.module = module;
    }
    
    public static BookmarksFactory create(final ServiceModule serviceModule) {
        return new BookmarksFactory(serviceModule);
    }
    
    public static Bookmarks provideBookmarks(final ServiceModule serviceModule) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideBookmarks());
    }
    
    @Override
    public Bookmarks get() {
        return provideBookmarks(this.module);
    }
}

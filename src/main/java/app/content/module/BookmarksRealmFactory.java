/*
 * Dagger factory that opens the in-memory bookmarks Realm through RealmModule.openBookmarksRealm
 * on each get(), with no caching here. Each opened instance adds a Realm reference that its holder
 * is expected to close.
 */
package app.content.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;

public final class BookmarksRealmFactory implements Factory<Realm> {
    public final RealmModule module;

    public BookmarksRealmFactory(RealmModule module) {
        this.module = module;
    }

    public static BookmarksRealmFactory create(RealmModule module) {
        return new BookmarksRealmFactory(module);
    }

    public static Realm provideBookmarksRealm(RealmModule module) {
        return Preconditions.checkNotNull(module.openBookmarksRealm());
    }

    @Override
    public Realm get() {
        return provideBookmarksRealm(module);
    }
}

/*
 * Injector for app.bookmarks.BookmarksFragment; Builder extends InjectorFactory of the same type.
 */
package app.di2;

import app.bookmarks.BookmarksFragment;

public interface BookmarksFragmentInjector extends app.inject.Injector<BookmarksFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<BookmarksFragment> {}
}

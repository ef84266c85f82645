/*
 * Injector for BookmarksFragment2, kept apart from BookmarksFragmentInjector; Builder is its
 * InjectorFactory.
 */
package app.di2;

import app.bookmarks.BookmarksFragment2;

public interface BookmarksFragment2Injector extends app.inject.Injector<BookmarksFragment2> {

  interface Builder extends app.inject.Injector.InjectorFactory<BookmarksFragment2> {}
}

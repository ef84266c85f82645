/*
 * Injector for BookmarkListFragment; the nested Builder extends InjectorFactory for that fragment.
 */
package app.di2;

import app.bookmarks.BookmarkListFragment;

public interface BookmarkListFragmentInjector extends app.inject.Injector<BookmarkListFragment> {

  interface Builder extends app.inject.Injector.InjectorFactory<BookmarkListFragment> {}
}

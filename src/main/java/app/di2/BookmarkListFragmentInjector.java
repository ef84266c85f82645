package app.di2;

import app.bookmarks.BookmarkListFragment;

public interface BookmarkListFragmentInjector extends cm.b_2<BookmarkListFragment> {

  interface Builder extends cm.b_2.a_2<BookmarkListFragment> {}
}

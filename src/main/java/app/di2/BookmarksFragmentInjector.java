package app.di2;

import app.bookmarks.BookmarksFragment;

public interface BookmarksFragmentInjector extends cm.b_2<BookmarksFragment> {

  interface Builder extends cm.b_2.a_2<BookmarksFragment> {}
}

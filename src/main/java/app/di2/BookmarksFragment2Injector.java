package app.di2;

import app.bookmarks.BookmarksFragment2;

public interface BookmarksFragment2Injector extends cm.b_2<BookmarksFragment2> {

  interface Builder extends cm.b_2.a_2<BookmarksFragment2> {}
}

/*
 * Hosts a pager of bookmark pages: the pager adapter, built lazily on first use, passes the
 * injected Realm results of Content to the base ContentPagerAdapter and creates each page as a new
 * BookmarkListFragment. The adapter reads bookmarksData and the child fragment manager when it is
 * built, so bookmarksData must be injected and the fragment attached before getPagerAdapter is
 * first called.
 */
package app.bookmarks;

import com.elrito.android.mobileapi.model.Content;

import kotlin.jvm.functions.Function0;

import io.realm.RealmResults;

import kotlin.jvm.internal.Lambda;

import app.content2.ContentPageFragment;
import app.content2.ContentPagerFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BookmarksFragment extends ContentPagerFragment {

    /**
     * Holds the adapter once built, so every later call returns the same instance.
     */
    public final Lazy pagerAdapterLazy;

    public RealmResults<Content> bookmarksData;

    final class PagerAdapterFactory extends Lambda<BookmarksPagerAdapter> implements Function0<BookmarksPagerAdapter> {
        PagerAdapterFactory() {
            super(0);
        }

        @Override
        public final BookmarksPagerAdapter invoke() {
            return new BookmarksPagerAdapter();
        }
    }

    public BookmarksFragment() {
        this.pagerAdapterLazy = LazyKt.lazy(new PagerAdapterFactory());
    }

    @Override
    public BookmarksPagerAdapter getPagerAdapter() {
        return (BookmarksPagerAdapter)this.pagerAdapterLazy.getValue();
    }

    public final RealmResults<Content> getBookmarksData() {
        return this.bookmarksData;
    }

    public final class BookmarksPagerAdapter extends ContentPagerFragment.ContentPagerAdapter {
        public BookmarksPagerAdapter() {
            super(BookmarksFragment.this.getChildFragmentManager(), BookmarksFragment.this.getBookmarksData(), true);

        }

        @Override
        public ContentPageFragment createFragment() {
            return new BookmarkListFragment();
        }
    }
}

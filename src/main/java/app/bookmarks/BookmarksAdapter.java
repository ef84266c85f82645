/*
 * Feeds a RecyclerView with a list of bookmarks and mirrors that list into Realm. setBookmarks
 * swaps the list and notifies the adapter; the observer registered in the constructor then writes
 * every bookmark, turned into JSON, into Realm as Content rows inside one transaction. An empty
 * list is shown as a single description row instead of items, and removing a row asks the
 * Bookmarks service to delete it, dropping any error.
 */
package app.bookmarks;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.viewmodel.BookmarkViewModel;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.cnet.R;
import com.belreren.services.bookmarks.Bookmarks;
import com.belreren.services.bookmarks.base.Bookmark;

import kotlin.jvm.functions.Function1;

import io.realm.Realm;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class BookmarksAdapter extends RecyclerView.Adapter<BookmarkViewHolder<?>> {

    public static final BookmarksAdapter.Companion COMPANION = new BookmarksAdapter.Companion();

    /**
     * Row kinds; their ordinals are the view type ints passed from getItemViewType to
     * onCreateViewHolder.
     */
    public enum ViewType { Default, Description }
    public List<Bookmark> bookmarkList;

    public final Context context;

    public final Bookmarks bookmarks;

    public static final class Companion {
        public Companion() {
        }
    }

    public BookmarksAdapter(final Context context, final Bookmarks bookmarks, final javax.inject.Provider<Realm> realmProvider) {

        this.context = context;
        this.bookmarks = bookmarks;
        bookmarkList = CollectionsKt.emptyList();

        this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                Log.v("BookmarksAdapter", "onBookmarksChanged -> newValue: " + bookmarkList);

                final Realm realm = realmProvider.get();
                if (realm != null) {
                    // Only onChanged is overridden, so item-range notifications do not save;
                    // notifyDataSetChanged, which setBookmarks calls, does.
                    realm.executeTransaction(this::saveBookmarks);
                }
            }

            private void saveBookmarks(Realm realm) {
                realm.createOrUpdateAllFromJson(Content.class, BookmarkJson.toJson(bookmarkList));
            }
        });
    }

    public final Bookmark bookmarkAt(final int position) {
        // On an empty list this returns null for any position, which covers the placeholder row;
        // otherwise a position out of range throws from List.get.
        return bookmarkList.isEmpty() ? (Bookmark)null : bookmarkList.get(position);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder<?> holder, int position) {
        Bookmark bookmark = bookmarkAt(position);
        if (bookmark != null) {
            holder.bind(new BookmarkViewModel(bookmark));
        }
    }

    @Override
    public BookmarkViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BookmarkViewHolder<?> holder;

        if (viewType == BookmarksAdapter.ViewType.Description.ordinal()) {
            holder = new BookmarkViewHolder<>(
                    R.layout.template_profile_bookmarks_description_item, context, parent);
        } else {
            holder = new BookmarkViewHolder<>(
                    R.layout.template_profile_bookmarks_list_item, context, parent);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the description row appears: zero bookmarks give
        // a count of 1, three give 3.
        return bookmarkList.isEmpty() ? 1 : bookmarkList.size();
    }

    @Override
    public int getItemViewType(int position) {
        final ViewType viewType = bookmarkList.isEmpty() ? ViewType.Description : ViewType.Default;
        return viewType.ordinal();
    }

    public final Bookmark removeBookmarkAt(int position) {
        Bookmark b = bookmarkAt(position);
        if (b != null) {
            // bookmarkList itself is not changed here, and any failure goes to NoOpErrorHandler,
            // which discards it.
            bookmarks.remove(b, NoOpErrorHandler.INSTANCE);
        }
        return b;
    }

    public final void setBookmarks(List<Bookmark> data) {
        bookmarkList = data;
        notifyDataSetChanged();
    }

    private static final class NoOpErrorHandler extends Lambda<Unit> implements Function1<Exception, Unit> {
        public static final BookmarksAdapter.NoOpErrorHandler INSTANCE = new BookmarksAdapter.NoOpErrorHandler();

        NoOpErrorHandler() {
            super(1);
        }

        public final void onError(Exception exception) {
        }

        @Override
        public Unit invoke(Exception exception) {
            this.onError(exception);
            return Unit.INSTANCE;
        }
    }
}

package app.shared;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrito.android.mobileapi.model.Content;
import com.elrito.android.mobileapi.responses.ListResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.realm.OrderedRealmCollection;

import java.util.Date;

import retrofit2.Call;

import kotlin.collections.ArraysKt;

/**
 * Scroll listener that asks {@link #implementLoadMore} for more content when the list
 * is scrolled near its end.
 *
 * <p>When {@code descending} is {@code false}, {@code page} is passed as {@code null} to
 * {@link #implementLoadMore}, and the date of the last item is passed instead so the caller
 * can load content older than that {@link Date}.
 */
public abstract class EndlessContentLoader extends RecyclerView.OnScrollListener {
    public static final Companion Companion = new Companion();

    /**
     * Page mode requests currentPage, starting at 1.
     */
    public int currentPage = 1;
    public boolean loading;
    public Call<ListResponse<Content>> networkCall;

    public final OrderedRealmCollection<Content> items;
    public final int loadThreshold;
    public final int pageSize;
    public final boolean descending;
    public final Integer forcedPage;

    /**
     * @param items         loaded content, used to find the date of the last item
     * @param loadThreshold number of remaining items before triggering next load
     * @param pageSize      page size exposed through {@link #getPageSize()}
     * @param descending    whether to load by page number instead of by date
     * @param forcedPage    last page to load when loading by page number, or null for no limit
     */
    public EndlessContentLoader(
        OrderedRealmCollection<Content> items,
        int loadThreshold,
        int pageSize,
        boolean descending,
        Integer forcedPage
    ) {
        this.items = items;
        this.loadThreshold = loadThreshold;
        this.pageSize = pageSize;
        this.descending = descending;
        this.forcedPage = forcedPage;
    }

    /**
     * Implement used for endless pagination.
     *
     * @param date        last known date if available
     * @param page        current page being load at
     * @param resultCount callback, be sure to reset loading state at the end of your response. success indicator is passed through.
     */
    public abstract void implementLoadMore(
        Date date,
        Integer page,
        Function1<? super Boolean, Unit> resultCount
    );

    public final int getPageSize() {
        return pageSize;
    }

    public final Content getLastItem() {
        // Validate Realm is valid before accessing items.last()
        if (items != null && items.isValid()) {
            return items.last();
        }
        return null;
    }

    public final Call<ListResponse<Content>> getNetworkCall() {
        return networkCall;
    }

    public final void setNetworkCall(Call<ListResponse<Content>> networkCall) {
        this.networkCall = networkCall;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Function1<Boolean, Unit> callback;
        Date date;
        Integer page;
        int targetPage;
        int lastVisibleItemPosition;

        // Only downward scrolls can trigger a load.
        if (dy > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            boolean shouldLoad = false;

            // Loading starts past this position: 50 items with threshold 5 give 45, so a last
            // visible position of 46 or more loads. With no more items than the threshold, nothing
            // loads.
            int newUpTo =
                (layoutManager != null) ? layoutManager.getItemCount() - loadThreshold : 0;
            if (newUpTo > 0) {

                int lastVisible = 0;

                // Other layout managers leave lastVisible at 0 and never trigger a load.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastVisible =
                        ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    int[] lastVisibleItemPositions =
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
                    // For staggered grids the furthest visible position across all spans is used.
                    lastVisible = ArraysKt.maxOrThrow(lastVisibleItemPositions);
                }

                shouldLoad = lastVisible > newUpTo;

                Log.v(
                    "EndlessContentLoader",
                    "onScrolled -> shouldLoadMore: " + shouldLoad + " | networkCall: " + networkCall
                );
                // Only networkCall blocks duplicate requests; a non-null call means one is in
                // flight, and cancelPendingLoad is what clears it.
                if (!shouldLoad || networkCall != null) {
                    return;
                }

                // Stop once the current page is past the last allowed page
                if (this.descending) {
                    // With forcedPage set, loading stops once currentPage passes it: forcedPage 3
                    // allows pages up to 3. Without it the target is currentPage + 1, so there is
                    // no limit.
                    targetPage = (forcedPage != null ? forcedPage : currentPage + 1);
                    lastVisibleItemPosition = currentPage;

                    if (targetPage < lastVisibleItemPosition) {
                        return;
                    }
                }

                if (this.descending) {
                    loading = true;
                    // currentPage advances only on success, so a failed page is requested again on
                    // the next qualifying scroll.
                    callback = success -> {
                        loading = false;
                        if (success) {
                            currentPage = currentPage + 1;
                        }
                        return Unit.INSTANCE;
                    };

                    date = null;
                    page = Integer.valueOf(currentPage);
                } else {
                    loading = true;
                    Content lastItem = getLastItem();
                    date = lastItem != null ? lastItem.getDatePublished() : null;
                    if (date == null) {
                        return;
                    }
                    page = null;
                    // Date mode never changes currentPage; the last item's date drives the next
                    // request.
                    callback = success -> {
                        loading = false;
                        return Unit.INSTANCE;
                    };
                }

                implementLoadMore(date, page, callback);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newScrollState) {
        super.onScrollStateChanged(recyclerView, newScrollState);
        // 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_SETTLING; adapters that are not
        // LoadingListeners are not notified.
        if (newScrollState == 0 || newScrollState == 2) {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (!(adapter instanceof LoadingListener)) {
                adapter = null;
            }
            LoadingListener loadingListener = (LoadingListener) adapter;
            if (loadingListener != null) {
                loadingListener.onLoadingStateChanged(loading);
            }
        }
    }

    /**
     * Clearing networkCall lets the next scroll start a fresh load.
     */
    public final void cancelPendingLoad() {
        loading = false;
        Call<ListResponse<Content>> call = this.networkCall;
        if (call != null) {
            call.cancel();
        }
        this.networkCall = null;
    }

    public static final class Companion {
        private Companion() {}
    }

    public interface LoadingListener {
        void onLoadingStateChanged(boolean loading);
    }
}

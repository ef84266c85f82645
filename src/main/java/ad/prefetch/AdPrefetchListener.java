package ad.prefetch;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Ad;
import app.ads.AdManager;
import app.ads.RecyclerViewKt2;
import app.ads.ScrollDirectionDetector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
/**
 * Picks up to three ads ahead of the viewport in the adopted scroll direction, prefetches them
 * through the manager and unloads earlier picks that dropped out.
 */
public final class AdPrefetchListener extends RecyclerView.OnScrollListener implements ScrollDirectionDetector.OnDirectionChangedListener {
	public static final Companion Companion = new Companion();

	public final AdManager manager;
	public final int scrollThreshold;

	/**
	 * Replaced, never mutated, on every adapter data change; keys are positions in the adapter's
	 * data list.
	 */
	public Map<Integer, ? extends Ad> adMap;
	/**
	 * Holds the last map handed to preFetch; its keys are adapter positions shifted by one.
	 */
	public Map<Integer, ? extends Ad> visibleAds;
	public final ScrollDirectionDetector scrollTracker;
	public ScrollDirectionDetector.ScrollDirection currentScrollDirection;
	public ScrollDirectionDetector.ScrollDirection pendingScrollDirection;
	public int sameDirectionCount;
	public int scrollState;

	public AdPrefetchListener(AdManager manager, final AdAwareAdapter adapter, int scrollThreshold) {
		super();

		this.manager = manager;
		this.scrollThreshold = scrollThreshold;
		this.adMap = adapter.getAdMap();
		this.visibleAds = MapsKt.emptyMap();

		/* Register for RecyclerView adapter updates to handle changes in the adapter's data. */
		if (adapter instanceof RecyclerView.Adapter) {
			// Only a RecyclerView.Adapter gets the observer; any other AdAwareAdapter keeps the
			// adMap snapshot taken at construction.
			RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter) adapter;
			recyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
				@Override
				public void onChanged() {
					super.onChanged();
					/*  Update the ad map when the entire data set changes. */
					adMap = adapter.getAdMap();
				}

				@Override
				public void onItemRangeChanged(int positionStart, int itemCount) {
					super.onItemRangeChanged(positionStart, itemCount);
					/* update the ad map for a specific range of changed items. */
					adMap = adapter.getAdMap();
				}

				@Override
				public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
					super.onItemRangeChanged(positionStart, itemCount, payload);
					/*Update the ad map for a range of changed items with a payload. */
					adMap = adapter.getAdMap();
				}

				@Override
				public void onItemRangeInserted(int positionStart, int itemCount) {
					super.onItemRangeInserted(positionStart, itemCount);
					/* Update the ad map for a range of inserted items. */
					adMap = adapter.getAdMap();
				}

				@Override
				public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
					super.onItemRangeMoved(fromPosition, toPosition, itemCount);
					/* Update the ad map for a range of moved items. */
					adMap = adapter.getAdMap();
				}

				@Override
				public void onItemRangeRemoved(int positionStart, int itemCount) {
					super.onItemRangeRemoved(positionStart, itemCount);
					/* Update the ad map for a range of removed items. */
					adMap = adapter.getAdMap();
				}
			});
		}
		// Built last and given this listener, so direction reports go to onDirectionChanged.
		scrollTracker = new ScrollDirectionDetector(this);
	}

	// Uses the default scroll threshold of 25.
	public AdPrefetchListener(AdManager manager, AdAwareAdapter adapter) {
		this(manager, adapter, 25);
	}

	@Override
	public void onDirectionChanged(ScrollDirectionDetector.ScrollDirection scrollDirection) {
		/*#######################################################################

		Reset the same direction count when the scroll direction changes.

		Aim at having stable and deliberate scrolling
		##########################################################################*/

		int newSameDirectionCount;
		// A new direction is adopted only after four reports in a row agree. UP, UP, UP, UP gives
		// counts 0, 1, 2, 3, and the fourth report switches. A differing report resets the count
		// to 0.
		if (this.pendingScrollDirection != null) {
			if (this.pendingScrollDirection == scrollDirection) {
				newSameDirectionCount = this.sameDirectionCount + 1;
			} else {
				this.pendingScrollDirection = scrollDirection;
				newSameDirectionCount = 0;
			}
		} else {
			//set pending direction and reset the same Direction Count
			this.pendingScrollDirection = scrollDirection;
			newSameDirectionCount = 0;
		}

		this.sameDirectionCount = newSameDirectionCount;

		// With no current direction, the first report is adopted at once so prefetching can start
		// without waiting.
		if (this.sameDirectionCount >= 3 || this.currentScrollDirection == null) {
			this.currentScrollDirection = scrollDirection;
		}
	}

	/*
	#######################################################################
	 This Scroll direction is UP meaning the focus we are evaluating the items that user are scrolling to
	 ############################################################################
	 * */

	public final Map<Integer, Ad> getAdsAboveViewport(RecyclerView recyclerView) {
		// Only ads at or above the last visible position qualify.
		int lastVisiblePosition = RecyclerViewKt2.findLastVisiblePosition(recyclerView);
		// Map of ads prefetched above the viewport, at most 3 entries
		Map collector = new LinkedHashMap();

		// At most three entries are kept, the first three met in this iteration order.
		for (Map.Entry entry : MapsKt.toSortedMap(this.adMap, ComparisonsKt.reverseOrder()).entrySet()) {
			// The size check comes before put. Keys in one map are unique, so each put adds an
			// entry.
			if (((Number) entry.getKey()).intValue() <= lastVisiblePosition && collector.keySet().size() < 3) {
				// Example: adMap keys {2, 5, 9} and last visible 10 give result keys {3, 6, 10}.
				int position = ((Number) entry.getKey()).intValue() + 1;
				collector.put(position, entry.getValue());
			}
		}

		return collector;
	}

	public final void calculateMostVisibleItem(RecyclerView recyclerView) {
		// No-op until onDirectionChanged has adopted a direction.
		if (this.currentScrollDirection == null) {
			return;
		}

		Map<Integer, Ad> adsToPreFetch;
		switch (this.currentScrollDirection) {
			case UP:
				adsToPreFetch = this.getAdsAboveViewport(recyclerView);
				break;
			case DOWN:
				adsToPreFetch = this.getAdsBelowViewport(recyclerView);
				break;
			default:
				// Only UP and DOWN are handled; any other direction value throws.
				throw new NoWhenBranchMatchedException();
		}

		//Key set of the ads to prefetch and their values as a list
		Set keys = adsToPreFetch.keySet();
		List values = CollectionsKt.toList(adsToPreFetch.values());
		// The old values are read before visibleAds is replaced, and new ads are prefetched before
		// old ones are unloaded.
		if (!keys.equals(this.visibleAds.keySet())) {
			Log.i("AdPrefetchListener", "calculateMostVisibleItem adsToFetch: " + keys);
			//previously prefetched ads
			List pastVisibleAsList = CollectionsKt.toList(this.visibleAds.values());
			//set current visible ads
			this.visibleAds = adsToPreFetch;

			//preFetch new ads
			this.manager.preFetch(values);

			//only unload ads that are not visible anymore
			this.manager.unloadAds(CollectionsKt.minus(pastVisibleAsList, values));
		}
	}

	/*
	#######################################################################
	 This scroll direction is DOWN meaning that the focus we are evaluating the items that is below
	 ############################################################################
	 * */
	public final Map<Integer, Ad> getAdsBelowViewport(RecyclerView recyclerView) {
		// Only ads at or below the first visible position qualify. Example: keys {2, 5, 9, 14} and
		// first visible 4 give {6, 10, 15}.
		int firstVisiblePosition = RecyclerViewKt2.findFirstVisiblePosition(recyclerView);

		// Collector to hold the ads prefetched below the viewport
		Map collector = new LinkedHashMap();

		//Current AdMap
		Map<Integer, ? extends Ad> currentAdMap = this.adMap;

		//One entry per visited ad
		Collection results = new ArrayList();
		// At most three entries are kept, the first three met in adMap's own iteration order.
		for (Map.Entry entry : currentAdMap.entrySet()) {
			if (((Number) entry.getKey()).intValue() >= firstVisiblePosition && collector.keySet().size() < 3) {
				int position = ((Number) entry.getKey()).intValue() + 1;
				collector.put(position, entry.getValue());
			}

			results.add(Unit.INSTANCE);
		}

		return collector;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Read by onScrolled. 0 and 1 are RecyclerView's SCROLL_STATE_IDLE and
		// SCROLL_STATE_DRAGGING.
		this.scrollState = newState;
	}

	/* load ads as you scroll the list
 */
	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// Small moves are ignored once a direction exists. With the default threshold of 25, dy of
		// 20 does nothing. Before a direction is adopted, every scroll counts.
		if (Math.abs(dy) > this.scrollThreshold || this.currentScrollDirection == null) {
			this.scrollTracker.onScrolled(recyclerView);
			// Recalculates while dragging, not while settling. Idle with dy 0 is reached only
			// before a direction exists, since 0 never exceeds a non-negative threshold.
			if (this.scrollState != 0 ? this.scrollState == 1 : dy == 0) {
				this.calculateMostVisibleItem(recyclerView);
			}
		}
	}

	public static final class Companion {
		public Companion() {
		}
	}
}

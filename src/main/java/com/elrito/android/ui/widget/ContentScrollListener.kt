/*
 * Turns RecyclerView scroll callbacks into higher-level events for weakly held subscribers.
 * onScrolled estimates the intro height once, then calculateScrollState sends every live
 * subscriber onScroll. At the top it then sends onScrolledToTop. Otherwise it sends
 * onScrolledToBottom when the reported position is the last item, plus either clamped intro
 * progress or a single onIntroScrolled. The wasOnIntroScrolledCalled flag carries state between
 * calls, so onIntroScrolled is not repeated until the list is back at the top or inside the intro.
 */
package com.elrito.android.ui.widget

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.lang.ref.WeakReference

class ContentScrollListener constructor(
    private val recyclerView: RecyclerView,
) : RecyclerView.OnScrollListener() {
    /**
     * Every method has a logging default body, so implementers override only the events they need.
     */
    interface EventSubscriber {
        fun onScroll(
            offset: Int,
            dy: Int,
            direction: ScrollDirection,
        ) {
            Log.v("EventSubscriber", "onScroll -> offset: $offset | dy: $dy | direction: $direction")
        }
        fun onIntroScrolling(progress: Float) {
            Log.v("EventSubscriber", "onIntroScrolling -> progress: $progress")
        }
        fun onIntroScrolled() {
            Log.v("EventSubscriber", "onIntroScrolled")
        }
        fun onScrolledToBottom() {
            Log.v("EventSubscriber", "onScrolledToBottom")
        }
        fun onScrolledToTop() {
            Log.v("EventSubscriber", "onScrolledToTop")
        }
    }

    enum class ScrollDirection {
        Up,
        Down,
        None
    }

    /**
     * Weak references leave subscriber lifetime to the caller; collected entries read as null and
     * are skipped but stay in the set. WeakReference compares by identity, so adding one
     * subscriber twice stores two entries and it receives each event twice.
     */
    private val eventSubscribers: MutableSet<WeakReference<EventSubscriber>> = mutableSetOf()

    /**
     * 0 means not yet estimated; onScrolled fills it on a scroll and does not re-estimate once it
     * is non-zero.
     */
    private var estimatedIntroHeight: Int = 0
        set(value) {
            field = value
            Log.v(TAG, "setEstimatedIntroHeight -> value: $value")
        }

    /**
     * Makes onIntroScrolled fire once per pass beyond the intro; it is reset at the top and while
     * still inside the intro.
     */
    private var wasOnIntroScrolledCalled = false

    fun addEventSubscriber(eventSubscriber: EventSubscriber) {
        Log.v(TAG, "addEventSubscriber -> eventSubscriber: $eventSubscriber")
        this.eventSubscribers.add(WeakReference(eventSubscriber))
    }

    fun clearEventSubscribers() {
        Log.v(TAG, "clearEventSubscribers")
        this.eventSubscribers.clear()
    }

    val firstCompletelyVisibleItemPosition: Int
        get() {
            // Reads the last completely visible position. For staggered grids it takes the highest
            // across all spans, e.g. [7, 9] gives 9. Other layout managers give 0.
            return if (recyclerView.layoutManager is LinearLayoutManager) {
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val lastVisibleItemPositions =
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).findLastCompletelyVisibleItemPositions(null)
                lastVisibleItemPositions.max()
            } else {
                0
            }
        }

    val firstVisibleItemPosition: Int
        get() {
            return if (recyclerView.layoutManager is LinearLayoutManager) {
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            } else if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val firstVisibleItemPositions =
                    (recyclerView.layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)
                // Only the first span's value is used.
                firstVisibleItemPositions.first()
            } else {
                0
            }
        }

    @Suppress("MagicNumber")
    private fun calculateScrollState(
        view: RecyclerView?,
        dy: Int,
    ) {
        val verticalScrollOffset = view?.computeVerticalScrollOffset() ?: 0
        val direction = when {
            dy > 0 -> ScrollDirection.Up
            dy < 0 -> ScrollDirection.Down
            else -> ScrollDirection.None
        }

        Log.v(TAG, "calculateScrollState -> verticalScrollOffset: $verticalScrollOffset| direction: $direction | firstVisibleItemPosition: $firstVisibleItemPosition")
        eventSubscribers.map { it.get() }.forEach { eventSubscriber ->
            eventSubscriber?.onScroll(verticalScrollOffset, dy, direction)
        }

        if (isContentScrolledToTop()) {
            wasOnIntroScrolledCalled = false
            eventSubscribers.map { it.get() }.forEach { eventSubscriber -> eventSubscriber?.onScrolledToTop() }
        } else {
            if (isContentScrolledToBottom()) {
                eventSubscribers.map { it.get() }.forEach { eventSubscriber -> eventSubscriber?.onScrolledToBottom() }
            }
            if (!isContentIntroScrolled()) {
                wasOnIntroScrolledCalled = false
                // Example: intro height 400 and offset 100 give 0.25; offset 600 gives 1.5, which
                // is clamped to 1 below.
                val ratio = verticalScrollOffset.toFloat() / estimatedIntroHeight
                val progress = if (ratio <= 0f) 0f else ratio
                val finalProgress = if (progress >= 1f) 1f else progress // make sure we don't go over 1.0

                eventSubscribers.map { it.get() }.forEach { eventSubscriber -> eventSubscriber?.onIntroScrolling(finalProgress) }
            } else if (!wasOnIntroScrolledCalled) {
                eventSubscribers.map { it.get() }.forEach { eventSubscriber -> eventSubscriber?.onIntroScrolling(1f) }
                eventSubscribers.map { it.get() }.forEach { eventSubscriber -> eventSubscriber?.onIntroScrolled() }
                wasOnIntroScrolledCalled = true
            }
        }
    }

    private val adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter

    fun isContentIntroScrolled(): Boolean {
        // A single-item adapter counts as past the intro at any offset.
        return firstVisibleItemPosition > 0 || adapter?.itemCount == 1
    }

    fun isContentScrolledToBottom(): Boolean {
        return when {
            // True when the reported position equals itemCount - 1, e.g. 20 items and position 19;
            // a null adapter gives false.
            recyclerView.layoutManager is LinearLayoutManager -> adapter?.itemCount?.let { firstCompletelyVisibleItemPosition == it.minus(1) } == true
            recyclerView.layoutManager is StaggeredGridLayoutManager -> adapter?.itemCount?.let { firstCompletelyVisibleItemPosition == it.minus(1) } == true
            else -> false
        }
    }

    fun isContentScrolledToTop(): Boolean {
        return when {
            recyclerView.layoutManager is LinearLayoutManager -> {
                (recyclerView.layoutManager as LinearLayoutManager).run {
                    // childCount > 0 keeps an empty list from counting as top, and the first item
                    // must be fully visible, not just partly.
                    childCount > 0 && firstVisibleItemPosition == 0 && findFirstCompletelyVisibleItemPosition() == 0
                }
            }
            recyclerView.layoutManager is StaggeredGridLayoutManager -> {
                (recyclerView.layoutManager as StaggeredGridLayoutManager).run {
                    childCount > 0 && firstVisibleItemPosition == 0 && findFirstCompletelyVisibleItemPositions(null).first() == 0
                }
            }
            else -> false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        Log.v(TAG, "onScrolled -> recyclerView: $recyclerView| dx: $dx | dy: $dy")
        if (estimatedIntroHeight == 0) {
            // getChildAt(0) is the first attached child, not necessarily adapter position 0. With
            // no child, half the list's measured height is used, e.g. 1000 px gives 500.
            estimatedIntroHeight =
                recyclerView.layoutManager?.getChildAt(0)?.measuredHeight
                    ?: (recyclerView.measuredHeight * INTRO_HEIGHT_RATIO).toInt()
        }
        calculateScrollState(recyclerView, dy)
    }

    fun removeEventSubscriber(eventSubscriber: EventSubscriber) {
        Log.v(TAG, "removeEventSubscriber -> eventSubscriber: $eventSubscriber")
        // Removes every entry whose referent equals the subscriber, duplicates included.
        eventSubscribers.removeAll(SubscriberMatcher(eventSubscriber))
    }

    companion object {
        private const val TAG = "ContentScrollListener"
        private const val INTRO_HEIGHT_RATIO = 0.5F
        private const val INTRO_END_POSITION = 0
    }
}

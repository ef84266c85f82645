@file:JvmName("ImpressionTrackerKt")

package app.shared

import androidx.recyclerview.widget.RecyclerView
import com.elrito.android.ui.contentrendering.Adapter
import com.elrito.android.ui.view.recyclerview.VisibilityTracker
import java.util.WeakHashMap

/**
 * Tells the rows of a list which of them the user sees (VisibilityTrackerViewHolder: becameVisible,
 * activateHolder, ...). A content-rendering [Adapter] brings its own VisibilityTracker; any other
 * list gets one here, which follows its scrolling. Attaching again, when the screen shows again,
 * counts the rows on screen without waiting for a scroll.
 */
object ImpressionTracker {
    private val trackers = WeakHashMap<RecyclerView, VisibilityTracker>()

    private fun trackerOf(list: RecyclerView): VisibilityTracker =
        (list.adapter as? Adapter)?.visibilityTracker ?: trackers.getOrPut(list) { VisibilityTracker() }

    /** With an intro over the first rows, the count waits for the list's first scroll. */
    @JvmStatic
    fun attach(list: RecyclerView, hasIntro: Boolean) {
        val tracker = trackerOf(list)
        if (list.adapter !is Adapter) {
            list.removeOnScrollListener(tracker)
            list.addOnScrollListener(tracker)
        }
        if (!hasIntro) list.post { tracker.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE) }
    }

    /** A list that is no longer shown stops counting until it is attached again. */
    @JvmStatic
    fun track(list: RecyclerView, visible: Boolean) {
        if (visible) attach(list, false)
        else trackers[list]?.let { list.removeOnScrollListener(it) }
    }
}

fun RecyclerView.trackImpressions() = ImpressionTracker.attach(this, false)

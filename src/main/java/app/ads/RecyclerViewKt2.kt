/*
 * Extension helpers that ask a RecyclerView's layout manager for an attached child view or for the
 * first or last visible adapter position. Only LinearLayoutManager (GridLayoutManager is a
 * subclass of it) and StaggeredGridLayoutManager are handled; a missing or other manager gives
 * null or NO_POSITION.
 */
@file:JvmName("RecyclerViewKt2")

package app.ads

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The index counts the currently attached child views, not adapter positions.
 */
fun RecyclerView.getChildAtIndex(index: Int): View? {
    return when (layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).getChildAt(index)
        is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).getChildAt(index)
        else -> null
    }
}

fun RecyclerView.findFirstVisiblePosition(): Int {
    return when (layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            // Passing null makes the manager allocate a new array with one entry per span, and
            // only the first span's entry is returned; spans reporting [4, 3] give 4.
            val firstItems = (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)
            if (firstItems.isNotEmpty()) {
                firstItems[0]
            } else
                RecyclerView.NO_POSITION
        }
        else -> RecyclerView.NO_POSITION
    }
}

fun RecyclerView.findLastVisiblePosition(): Int {
    return when (layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            // As with the first position, only span 0's value is used; spans reporting [9, 10]
            // give 9.
            val lastItems = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
            if (lastItems.isNotEmpty()) {
                lastItems[0]
            } else RecyclerView.NO_POSITION
        }
        else -> RecyclerView.NO_POSITION
    }
}

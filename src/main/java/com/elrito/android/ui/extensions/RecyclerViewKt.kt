/*
 * Finds the range of adapter positions on screen for linear and staggered grid layout managers.
 * That range is then used to look up view holders or rebind them, optionally only those whose
 * exact class is in a given set. The first and last visible helpers fall back to -1, and the
 * range-based functions use those values as they are.
 */
@file:JvmName("RecyclerViewKt")

package com.elrito.android.ui.extensions

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Delegates to the layout manager, so the index counts among its attached children; null when no
 * layout manager is set.
 */
fun RecyclerView.getChildAtIndex(index: Int) = layoutManager?.getChildAt(index)

fun RecyclerView.getFirstVisiblePosition(): Int {
    val position = when (this.layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null).minOrNull()
        else -> null
    }
    // -1 stands for an unsupported or missing layout manager, or no per-span result.
    return position ?: -1
}

fun RecyclerView.getIndexOfChild(child: View?) = if (child != null) indexOfChild(child) else -1

fun RecyclerView.getLastVisiblePosition(): Int {
    val position = when (this.layoutManager) {
        is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null).maxOrNull()
        else -> null
    }
    return position ?: -1
}

/**
 * Reloads the visible viewHolders for a given [RecyclerView] that sit in class set [only].
 * If [only] is not provided all viewHolders are reloaded
 */
fun RecyclerView.reloadVisibleViewHolders(only: Collection<Class<*>> = emptyList()) {
    val sectionVisibleRange = (getFirstVisiblePosition()..getLastVisiblePosition())
    val displayingCellInfoSections = sectionVisibleRange
        .filter {
            // With a filter, a position is kept only if it has a bound view holder whose runtime
            // class equals a class in the set; subclasses do not match.
            if (only.isNotEmpty())
                findViewHolderForAdapterPosition(it)?.let { viewHolder ->
                    only.contains(viewHolder::class.java)
                } ?: false
            else only.isEmpty()
        }
        .toList()

    for (section in displayingCellInfoSections) {
        // Each kept position is rebound through notifyItemChanged; nothing happens when no adapter
        // is attached.
        adapter?.notifyItemChanged(section)
    }
}

/**
 * Retrieve the visible [RecyclerView.ViewHolder] for a given [RecyclerView].
 * @return Returns the visible [RecyclerView.ViewHolder] that sit in class set [only] and non-null
 */
fun RecyclerView.visibleViewHolders(only: Collection<Class<*>> = emptyList()): Collection<RecyclerView.ViewHolder> {
    val sectionVisibleRange = (getFirstVisiblePosition()..getLastVisiblePosition())
    return sectionVisibleRange
        .mapNotNull {
            // Positions with no bound view holder are dropped by mapNotNull, so the result can be
            // shorter than the range.
            findViewHolderForAdapterPosition(it)
                ?.takeIf { t ->
                only.isEmpty() || only.contains(t::class.java)
            }
        }
}

/*
 * Pairs an item index with a weakly held view and holder; isValid turns false once either is
 * collected.
 */
package com.elrito.android.ui.view.recyclerview

import android.view.View

import java.lang.ref.WeakReference

data class TrackedItemData(
    val index: Int,
    val view: WeakReference<View>,
    val holder: WeakReference<VisibilityTrackerViewHolder>
) {
    val isValid: Boolean
        get() = view.get() != null && holder.get() != null
}

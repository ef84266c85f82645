/*
 * Visibility hooks that do nothing by default; the activation percentage defaults to 50 and no
 * view is tracked.
 */
package com.elrito.android.ui.view.recyclerview

import android.view.View

interface VisibilityTrackerViewHolder {
    fun activateHolder() {
    }

    fun becameInvisible() {
    }

    fun becameVisible() {
    }

    fun deactivateHolder() {
    }

    val viewActivationPercentage: Int
        get() = 50

    val viewForVisibilityTracking: View?
        get() = null
}

/*
 * Data binding adapters that let layout XML set a view's activated state and its left margin.
 */
package com.elrito.android.comments

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

@BindingAdapter("android:isActivated")
fun isActivated(view: View, activated: Boolean) {
    view.isActivated = activated
}

@BindingAdapter("layout_marginLeft")
fun setLayoutLeftMargin(view: View, margin: Float) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Rounds the float to whole pixels, so 2.6 becomes 3, and keeps the other three margins
        // unchanged.
        setMargins(Math.round(margin), topMargin, rightMargin, bottomMargin)
        view.layoutParams = this
    }
}

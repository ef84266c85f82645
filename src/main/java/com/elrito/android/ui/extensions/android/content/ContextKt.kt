/*
 * Context helpers for views. The first reads styled attributes and recycles the TypedArray after
 * the caller's block. The others check for a screen denser than DENSITY_HIGH and show or hide the
 * soft keyboard through InputMethodManager.
 */
@file:JvmName("ContextKt")

package com.elrito.android.ui.extensions.android.content

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager

inline fun Context.withStyleAttributes(
    set: AttributeSet?,
    filter: IntArray,
    block: TypedArray.() -> Unit
) {
    val typedArray = obtainStyledAttributes(set, filter)
    block(typedArray)
    typedArray.recycle()
}

/**
 * The test is strictly greater, so a DENSITY_HIGH (240 dpi) screen returns false and an xhdpi (320
 * dpi) screen returns true.
 */
fun Context.isDisplayHighDensity() =
    resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH

fun Context.showSoftKeyboard(view: View, requestFocus: Boolean = true) {

    val inputManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Focus is requested before showSoftInput so the view is already the focused target when the
    // keyboard is asked for.
    if (requestFocus) view.requestFocus()
    inputManager.showSoftInput(view, 0)
}

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

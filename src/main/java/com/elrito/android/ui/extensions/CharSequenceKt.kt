/*
 * Builds a spannable string that puts an icon glyph in front of the text, draws the icon in its
 * own typeface and pixel size, and shifts the text vertically to line up with it.
 */
package com.elrito.android.ui.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import com.elrito.android.ui.extensions.android.graphics.typeface.BaselineShiftSpan
import com.elrito.android.ui.extensions.android.graphics.typeface.CustomFontSpan

/**
 * Transform CharSequence into SpannableString with custom font and vertical position of icon characters
 * Note: Must be the first character of the string
 */
fun CharSequence.createIconString(
    typeface: Typeface,
    icon: String,
    size: Int,
    height: Float,
    extraShift: Float? = null
): SpannableString {
    // The icon fills indices 0 until icon.length, then a space and the receiver follow; icon "X"
    // with text "Hi" gives "X Hi", so the icon spans index 0 only.
    val iconText = SpannableString("$icon $this")

    iconText.setSpan(CustomFontSpan(typeface), 0, icon.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    iconText.setSpan(
        AbsoluteSizeSpan(size),
        0,
        icon.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // The shift is (height - size) / 2, truncated; height 24 and size 16 give 4, applied to the
    // space and the text but not the icon.
    iconText.setSpan(
        BaselineShiftSpan(((height - size) / 2).toInt()),
        icon.length,
        iconText.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )

    // The extra shift covers the whole string, icon included, on top of the earlier shift.
    if (extraShift != null) {
        iconText.setSpan(
            BaselineShiftSpan(extraShift.toInt()),
            0,
            iconText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return iconText
}

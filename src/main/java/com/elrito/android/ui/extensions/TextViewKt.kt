/*
 * Restyles a TextView's current text: it turns substrings into tappable links, renders HTML,
 * colors a leading run, paints a horizontal gradient, shares out line counts and toggles
 * strike-through. The link helpers copy the text into a SpannableString, add spans, assign it back
 * and install a movement method so taps reach the URL spans. The gradient and max-lines helpers
 * defer their work to one-shot view tree listeners, because they need the measured width or the
 * laid-out line count.
 */
@file:JvmName("TextViewKt")

package com.elrito.android.ui.extensions

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

fun TextView.linkify(url: String, text: String? = null, linkMovementMethod: MovementMethod? = null, underlineLinks: Boolean = true, @ColorRes linkColor: Int? = null) {
    Log.v("linkify", "url: $url | text: $text | linkMovementMethod: $linkMovementMethod | underlineLinks: $underlineLinks | linkColor: $linkColor")
    // With no text given, the whole current text becomes the link.
    linkify(arrayOf(url), arrayOf(text ?: this.text.toString()), linkMovementMethod, underlineLinks, linkColor)
}

fun TextView.linkify(urls: Array<String>, texts: Array<String>, linkMovementMethod: MovementMethod? = null, underlineLinks: Boolean = true, @ColorRes linkColor: Int? = null) {
    Log.v(
        "linkify",
        "urls: ${urls.joinToString("|")} | texts: ${texts.joinToString("|")} | linkMovementMethod: $linkMovementMethod | underlineLinks: $underlineLinks | linkColor: $linkColor"
    )
    val spannableString = SpannableString(this.text)
    // Pairs beyond the shorter array are dropped, and a repeated URL keeps only its last text.
    val urlsToTexts = urls.zip(texts).toMap()
    urlsToTexts.forEach { (url, text) ->
        var startIndexOfLink = TextUtils.indexOf(this.text, text)
        // Text that is not found falls back to the start, so the span covers up to the first
        // text.length characters.
        if (startIndexOfLink < 0) startIndexOfLink = 0
        // Clamped so the span never runs past the text; a 10-character text that is not found in a
        // 6-character string gives [0..6].
        val endIndex = minOf(startIndexOfLink + text.length, spannableString.length)
        Log.v("linkify", "creating URLSpan at [$startIndexOfLink..$endIndex] for url: $url | text: $text")
        spannableString.setSpan(URLSpan(url), startIndexOfLink, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        Log.v("linkify", "creating UnderlineSpan at [$startIndexOfLink..$endIndex] for url: $url | text: $text")
        spannableString.setSpan(
            object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Replaces the underline flag that super set, so false turns the underline off
                    // for this span's range.
                    ds.isUnderlineText = underlineLinks
                    linkColor?.let { resId: Int ->
                        ds.color = ContextCompat.getColor(context, resId)
                    }
                }
            },
            startIndexOfLink,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannableString
    // Without a link movement method the URL spans do not react to taps; the default is the shared
    // LinkMovementMethod instance.
    movementMethod = linkMovementMethod ?: LinkMovementMethod.getInstance()
}

/** Sets text as html */
fun TextView.setHtmlText(s: String?, linkMovementMethod: MovementMethod? = null, underlineLinks: Boolean = true, @ColorRes linkColor: Int? = null) {
    // Null or empty input leaves both the text and the movement method untouched.
    if (!s.isNullOrEmpty()) {
        val html = StringKt.html(s)
        val htmlString = SpannableString(html)
        // The override spans are added only when underlines are off, so linkColor has no effect
        // when underlineLinks is true.
        if (!underlineLinks) {
            val urls = htmlString.getSpans(0, htmlString.length, URLSpan::class.java)
            urls.forEach {
                htmlString.setSpan(
                    object : UnderlineSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = underlineLinks
                            linkColor?.let { resId: Int ->
                                ds.color = ContextCompat.getColor(context, resId)
                            }
                        }
                    },
                    htmlString.getSpanStart(it),
                    htmlString.getSpanEnd(it),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // trim() returns a subsequence without the surrounding whitespace, and a SpannableString
        // subsequence keeps its spans.
        text = htmlString.trim()
        movementMethod = linkMovementMethod ?: LinkMovementMethod.getInstance()
    }
}

@Suppress("DEPRECATION")
fun TextView.setLeadingText(@ColorInt color: Int, length: Int, @StyleRes textStyleResId: Int?) {
    // Skips empty text and lengths longer than the text.
    if (this.text.isNotEmpty() && length <= this.text.length) {
        val span = SpannableString(this.text)
        span.setSpan(
            ForegroundColorSpan(color),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The optional style span covers the same leading range as the color.
        textStyleResId?.let {
            span.setSpan(
                StyleSpan(it),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = span
    }
}

fun TextView.setTextGradientColors(@ArrayRes colorsResId: Int?) {
    // A null resource id gives a null array, which clears the gradient shader.
    val array = colorsResId?.let {
        context.resources.getIntArray(it)
    }
    this.setTextGradientColors(array)
}

fun TextView.setTextGradientColors(colors: IntArray?) {
    viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on its first call, so the gradient is built once from the width at that
                // first draw.
                viewTreeObserver.removeOnPreDrawListener(this)
                // The gradient runs left to right across the view width, with colors spaced evenly
                // because positions are null; CLAMP repeats the edge colors past the ends.
                paint.shader = colors?.let {
                    LinearGradient(
                        0f,
                        0f,
                        width.toFloat(),
                        0f,
                        it,
                        null,
                        Shader.TileMode.CLAMP
                    )
                }
                // Returning true lets the pending draw go ahead.
                return true
            }
        }
    )
}

/**
 * The defaults give a black shadow of radius 20 placed straight under the text.
 */
fun TextView.setTextVShadow(radius: Float = 20f, dx: Float = 0f, dy: Float = 0f, @ColorInt shadowColor: Int = Color.BLACK) {
    setShadowLayer(radius, dx, dy, shadowColor)
}

fun TextView.setTypeface(style: Int) = setTypeface(null, style)

fun TextView.setupMaxLines(affectedTextViews: Array<TextView>, totalLineCount: Int) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Waits until the view has a non-zero size, so layout.lineCount reflects real
            // wrapping, before removing itself.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Lines this view leaves unused out of the total go to the other views in array
                // order, each capped at its current maxLines; total 5, this view 2 lines and caps
                // [2, 2] give 2 and 1, and views after the lines run out get 0.
                var numExtraLines = totalLineCount - layout.lineCount
                affectedTextViews.forEach {
                    val additionalLines = if (numExtraLines > it.maxLines) it.maxLines else numExtraLines
                    it.maxLines = additionalLines
                    numExtraLines -= additionalLines
                }
            }
        }
    })
}

fun TextView.strikeThrough(strikeThrough: Boolean) {
    // Sets or clears only the strike-through bit and leaves the other paint flags as they are.
    paintFlags = if (strikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

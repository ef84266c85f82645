/*
 * Extension helpers on View: they forward the child fade to ViewGroup, toggle immersive system-UI
 * flags, set visibility, edit grid and constraint layout params, and run alpha fades that end in a
 * chosen visibility. They also add one-shot layout and pre-draw callbacks, keep bottom padding in
 * step with the keyboard, and measure how much of a view's height is on screen. afterMeasured,
 * waitForLayout and preDraw remove their listener before running the block, so each block runs
 * once; the autoPadding listener is never removed here.
 */
@file:JvmName("ViewKt")

package com.elrito.android.ui.extensions.android.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.gridlayout.widget.GridLayout

/**
 * Does nothing when the receiver is not a ViewGroup, so callers can pass any View.
 */
fun View.fadeAllChildren(
    fadeIn: Boolean = true,
    @FloatRange(from = 0.0, to = 1.0) animDelay: Float = 0.5f,
    onLayoutAnimationRepeat: ((Animation?) -> Unit)? = null,
    onLayoutAnimationEnd: ((Animation?) -> Unit)? = null,
    onLayoutAnimationStart: ((Animation?) -> Unit)? = null,
    onChildAnimationStart: ((Animation?) -> Unit)? = null,
    onChildAnimationRepeat: ((Animation?) -> Unit)? = null,
    onChildAnimationEnd: ((Animation?) -> Unit)? = null
) {
    (this as? ViewGroup)?.fadeAllChildren(
        fadeIn,
        animDelay,
        onLayoutAnimationRepeat,
        onLayoutAnimationEnd,
        onLayoutAnimationStart,
        onChildAnimationStart,
        onChildAnimationRepeat,
        onChildAnimationEnd
    )
}

/**
 * isExtended picks IMMERSIVE_STICKY, where bars swiped in hide again on their own, over IMMERSIVE.
 * Both hide the status and navigation bars and lay content out under them.
 */
fun View.hideSystemUI(isExtended: Boolean = true) {
    this.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or
        SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        SYSTEM_UI_FLAG_FULLSCREEN or
        if (isExtended) {
            SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            SYSTEM_UI_FLAG_IMMERSIVE
        }
}

// Shows the system bars by removing all the flags
// except for the ones that make the content appear under the system bars.
fun View.showSystemUI() {
    this.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_STABLE or
        SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

/**
 * false maps to INVISIBLE, which keeps the view's layout space; setIsGone releases that space.
 */
fun View.setIsVisible(isVisible: Boolean) {
    this.visibility =
        if (isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.setIsInvisible(isInvisible: Boolean) {
    this.setIsVisible(!isInvisible)
}

/**
 * Unlike setIsVisible, hiding here uses GONE, so the view takes no space in layout.
 */
fun View.setIsGone(isGone: Boolean) {
    this.visibility =
        if (isGone) View.GONE else View.VISIBLE
}

/**
 * Returns null and changes nothing when the view is not in a GridLayout. The columns share the
 * grid's width evenly (weight 1 each).
 */
fun View.setGridSpec(row: Int, column: Int, gravity: Int) =
    (layoutParams as? GridLayout.LayoutParams)?.run {
        rowSpec = GridLayout.spec(row)
        columnSpec = GridLayout.spec(column, 1f)
        setGravity(gravity)
    }

fun View.updateDimensionRatio(
    @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) h: Int?,
    @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) v: Int?
) {
    // Nothing happens unless both values are given. The "H," prefix makes the height follow the
    // width, so h=16 and v=9 gives "H,16:9".
    if (h != null && v != null) {
        val params = layoutParams as? ConstraintLayout.LayoutParams

        (params ?: layoutParams).apply {
            (this as? ConstraintLayout.LayoutParams)?.let {
                it.dimensionRatio = "H,$h:$v"
            }
            // Reassigning layoutParams makes the view pick up the new ratio and lay out again.
            // Params that are not ConstraintLayout params are reassigned unchanged.
            layoutParams = this
        }
    }
}

fun View.hide(
    isAnimated: Boolean,
    finalVisibility: Int = View.INVISIBLE,
    completionCallback: (() -> Unit)? = null
) {
    // alpha above 0.5 counts as shown. A view at or below half opacity is left alone, and
    // completionCallback is not called.
    if (alpha > 0.5f) {
        with(animate()) {
            // Any fade still running on this view is stopped before a new one is set up.
            cancel()

            this@hide.requestLayout()

            if (isAnimated) {
                // The animated fade always starts from full opacity and VISIBLE, even if alpha was
                // 0.7, then decelerates to 0. The final visibility and the callback are applied
                // only in onAnimationEnd.
                this@hide.alpha = 1.0f
                this@hide.visibility = View.VISIBLE
                alpha(0.0f)
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        this@hide.visibility = finalVisibility
                        completionCallback?.invoke()
                    }
                })
                setInterpolator(DecelerateInterpolator())
                start()
            } else {
                this@hide.alpha = 0.0f
                this@hide.visibility = finalVisibility
                completionCallback?.invoke()
            }
        }
    }
}

fun View.show(
    isAnimated: Boolean,
    completionCallback: (() -> Unit)? = null
) {
    // Mirrors hide: only a view under half opacity is shown, and the fade starts from alpha 0 with
    // VISIBLE. Visibility does not change when the fade ends.
    if (alpha < 0.5f) {
        with(animate()) {
            cancel()

            this@show.requestLayout()

            if (isAnimated) {
                this@show.alpha = 0.0f
                this@show.visibility = View.VISIBLE
                alpha(1.0f)
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        completionCallback?.invoke()
                    }
                })
                setInterpolator(DecelerateInterpolator())
                start()
            } else {
                this@show.alpha = 1.0f
                this@show.visibility = View.VISIBLE
                completionCallback?.invoke()
            }
        }
    }
}

val View.isDetached: Boolean
    get() = !isAttachedToWindow

/**
 * Waits for the first global layout in which both measured sizes are positive, then unregisters
 * and runs block once. Layouts with a zero dimension keep it waiting.
 */
inline fun <T : View> T.afterMeasured(crossinline block: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

/**
 * Unlike afterMeasured, runs block on the very next global layout, whatever the measured size.
 */
inline fun <T : View> T.waitForLayout(crossinline block: T.() -> Unit) = with(viewTreeObserver) {
    addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/**
 * Runs block once just before the next draw; returning true lets that draw go ahead.
 */
inline fun <T : View> T.preDraw(crossinline block: T.() -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            block()
            return true
        }
    })
}

fun View.autoPadding(activity: AppCompatActivity?) {
    // adjust view when keyboard is opened/closed
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        // r will be populated with the coordinates of your view that area still visible
        (activity?.window?.decorView ?: this).getWindowVisibleDisplayFrame(r)

        // Check if the device has a soft navigation bar
        val absoluteHeight = resources.displayMetrics.heightPixels
        // Screen height minus the bottom of the visible frame gives the covered strip. For
        // example, 2000 minus 1400 leaves 600 px taken by the keyboard or a bar.
        val visibleHeight = absoluteHeight - r.bottom

        if (visibleHeight != 0) {
            // Set the padding of the outermost view to match
            if (this.paddingBottom != visibleHeight) {
                // Only bottom padding is kept; left, top and right are set to 0. setPadding is
                // skipped when the value has not changed.
                this.setPadding(0, 0, 0, visibleHeight)
            }
        } else {
            if (this.paddingBottom != 0) {
                this.setPadding(0, 0, 0, 0)
            }
        }
    }
}

fun View.getVisibilityPercentage(): Int {
    val scrollBounds = Rect()

    return when {
        // Only vertical clipping counts, and integer division rounds down. A top clipped by 30 of
        // 200 px gives (200-30)*100/200 = 85, and a bottom cut to 50 of 200 px gives 25.
        !isShown || !getLocalVisibleRect(scrollBounds) -> 0
        scrollBounds.top > 0 -> ((height - scrollBounds.top) * 100) / height
        scrollBounds.bottom in 1 until height -> (scrollBounds.bottom * 100) / height
        else -> 100
    }
}

/**
 * With the default threshold of 5, a view counts as visible once at least 5% of its height is on
 * screen.
 */
@Suppress("UNUSED")
fun View.isVisible(minimumPercentageFactor: Int = 5) =
    getVisibilityPercentage() >= minimumPercentageFactor

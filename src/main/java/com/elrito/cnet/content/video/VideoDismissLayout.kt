/*
 * The layout takes the touch in onInterceptTouchEvent once a move is mainly sideways. onTouchEvent
 * then drags it and fades it by distance, and on release either slides it out or animates it back.
 * downX, downY and dragging are shared by both handlers. With no delegate set, neither handler
 * does anything and touches go to the children and FrameLayout as usual.
 */
package com.elrito.cnet.content.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds the article's featured video: a sideways swipe past a third of the width slides it away
 * and tells the delegate; a shorter swipe puts it back.
 */
class VideoDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface DismissDelegate {
        fun onDismissed() {
        }
    }

    private var delegate: DismissDelegate? = null
    /**
     * Distance in pixels a finger must move before it counts as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setDelegate(delegate: DismissDelegate?) {
        // Clearing the delegate also puts a half-dragged view back in place.
        this.delegate = delegate
        if (delegate == null) {
            translationX = 0f
            alpha = 1f
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (delegate == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                // Only a mainly sideways move takes the touch from the video.
                if (abs(dx) > touchSlop && abs(dx) > abs(event.rawY - downY)) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (delegate == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                translationX = event.rawX - downX
                // Fades with distance. For example, with a width of 300 and a drag of −150, alpha
                // is 1 − 0.5 = 0.5. A zero width is treated as 1 to avoid dividing by zero.
                alpha = 1f - (abs(translationX) / width.coerceAtLeast(1)).coerceAtMost(1f)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // The cut is a third of the width. With a width of 300, a release at 120 dismisses
                // and one at 80 animates back to 0.
                if (abs(translationX) > width / 3f) dismiss() else animate().translationX(0f).alpha(1f).start()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun dismiss() {
        // Slides out on the side the drag went.
        val target = if (translationX < 0) -width.toFloat() else width.toFloat()
        // The end action restores position and alpha before telling the delegate, so the view is
        // back in place if it is shown again.
        animate().translationX(target).alpha(0f).withEndAction {
            translationX = 0f
            alpha = 1f
            delegate?.onDismissed()
        }.start()
    }
}

/*
 * Holds a single ValueAnimator that carries two int properties, both blended with ArgbEvaluator:
 * one runs from the start colour to the end colour and the other runs back the other way. Each
 * update hands the listener both colours. Callers set the colours with with() and then seek with
 * progress(). Nothing here starts the animator, so the values change only when progress() sets its
 * play time.
 */
package com.elrito.android.ui.animation

import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

/** Colour cross-fade between the unselected and selected page dots, driven by swipe progress. */
class ColorAnimation(private var listener: Listener?) {

    /**
     * Receives both values of each update: color runs from colorStart to colorEnd, and
     * reverseColor runs from colorEnd to colorStart.
     */
    interface Listener {
        fun onAnimationUpdated(color: Int, reverseColor: Int)
    }

    /**
     * This runs in the initializer before the colour fields are assigned, which works because
     * createAnimator reads only constants.
     */
    private val animator = createAnimator()
    private var colorStart: Int = 0
    private var colorEnd: Int = 0
    /**
     * Makes the first with() call always install the property holders, even when both colours
     * equal the default 0.
     */
    private var initialized = false

    private fun createAnimator(): ValueAnimator {
        val valueAnimator = ValueAnimator()
        valueAnimator.duration = ANIMATION_DURATION.toLong()
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { onAnimateUpdated(it) }
        return valueAnimator
    }

    private fun createColorPropertyHolder(reverse: Boolean): PropertyValuesHolder {
        val result = if (reverse) {
            PropertyValuesHolder.ofInt(ANIMATION_COLOR_REVERSE, colorEnd, colorStart)
        } else {
            PropertyValuesHolder.ofInt(ANIMATION_COLOR, colorStart, colorEnd)
        }
        // ArgbEvaluator blends each colour channel on its own; without it the packed int would be
        // interpolated as one number, giving wrong hues.
        result.setEvaluator(ArgbEvaluator())
        return result
    }

    private fun onAnimateUpdated(valueAnimator: ValueAnimator) {
        // Both names exist only once with() has installed the holders, so with() must run before
        // progress().
        val color = valueAnimator.getAnimatedValue(ANIMATION_COLOR) as Int
        val reverse = valueAnimator.getAnimatedValue(ANIMATION_COLOR_REVERSE) as Int
        listener?.onAnimationUpdated(color, reverse)
    }

    @JvmName("progress\$core_release")
    internal fun progress(fraction: Float): ColorAnimation {
        // Maps the fraction onto the 350 ms duration, for example 0.4 gives 140 ms.
        // DecelerateInterpolator then turns 0.4 into 1 - 0.6² = 0.64, so the colours are 64% of
        // the way along.
        animator.currentPlayTime = (fraction * ANIMATION_DURATION).toLong()
        return this
    }

    fun with(colorStart: Int, colorEnd: Int): ColorAnimation {
        // With unchanged colours the holders are kept and the animator is not touched.
        if (!initialized || this.colorStart != colorStart || this.colorEnd != colorEnd) {
            initialized = true
            this.colorStart = colorStart
            this.colorEnd = colorEnd
            animator.setValues(createColorPropertyHolder(reverse = false), createColorPropertyHolder(reverse = true))
        }
        return this
    }

    companion object {
        private const val ANIMATION_DURATION = 350
        private const val ANIMATION_COLOR = "ANIMATION_COLOR"
        private const val ANIMATION_COLOR_REVERSE = "ANIMATION_COLOR_REVERSE"
    }
}

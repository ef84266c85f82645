/*
 * Drives a 350 ms decelerating int animation that carries two values, one rising from radiusPx
 * times scaleFactor up to radiusPx and the other falling from radiusPx down to that product.
 * Callers set the values with `with` and then seek with `progress`, which sets the play time
 * instead of starting playback. Each update passes both current values to the listener. For
 * example, radius 20 and factor 0.7 give a scale of 14 to 20 and a reverse of 20 to 14.
 */
package com.elrito.android.ui.animation

import android.animation.IntEvaluator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator

class ScaleAnimation(private var listener: ScaleUpdateListener?) {

    interface ScaleUpdateListener {
        fun onScaleAnimationUpdated(scale: Int, reverseScale: Int)
    }

    private val animator = createAnimator()
    /**
     * Both fields start at zero, so a first call of with(0, 0f) counts as unchanged and sets no
     * values on the animator.
     */
    private var radiusPx: Int = 0
    private var scaleFactor: Float = 0f

    private fun createAnimator(): ValueAnimator {
        val valueAnimator = ValueAnimator()
        valueAnimator.duration = ANIMATION_DURATION.toLong()
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener { onAnimateUpdated(it) }
        return valueAnimator
    }

    /**
     * The low end is truncated by toInt, so radius 25 with factor 0.7 gives 17, not 17.5.
     */
    private fun createScalePropertyHolder(reverse: Boolean): PropertyValuesHolder {
        val start: Int
        val end: Int
        val property: String
        when (reverse) {
            true -> {
                start = radiusPx
                end = (radiusPx * scaleFactor).toInt()
                property = ANIMATION_SCALE_REVERSE
            }
            else -> {
                start = (radiusPx * scaleFactor).toInt()
                end = radiusPx
                property = ANIMATION_SCALE
            }
        }
        val result = PropertyValuesHolder.ofInt(property, start, end)
        result.setEvaluator(IntEvaluator())
        return result
    }

    /**
     * Lets `with` skip rebuilding the property holders when it is called repeatedly with the same
     * radius and factor.
     */
    private fun hasChanges(radiusPx: Int, scaleFactor: Float): Boolean {
        if (this.radiusPx != radiusPx) {
            return true
        }
        return this.scaleFactor != scaleFactor
    }

    /**
     * The names looked up here must match the property names given to the holders in
     * createScalePropertyHolder.
     */
    private fun onAnimateUpdated(valueAnimator: ValueAnimator) {
        val scale = valueAnimator.getAnimatedValue(ANIMATION_SCALE) as Int
        val reverse = valueAnimator.getAnimatedValue(ANIMATION_SCALE_REVERSE) as Int
        listener?.onScaleAnimationUpdated(scale, reverse)
    }

    /**
     * A fraction from 0 to 1 maps onto the duration: 0.5 gives 175 ms, and the animator reports
     * the interpolated values at that point.
     */
    fun progress(fraction: Float): ScaleAnimation {
        val animationTime = (fraction * ANIMATION_DURATION).toLong()
        animator?.currentPlayTime = animationTime
        return this
    }

    fun with(radiusPx: Int, scaleFactor: Float): ScaleAnimation {
        if (animator != null && hasChanges(radiusPx, scaleFactor)) {
            this.radiusPx = radiusPx
            this.scaleFactor = scaleFactor
            val scaleHolder = createScalePropertyHolder(reverse = false)
            val scaleReverseHolder = createScalePropertyHolder(reverse = true)
            animator?.setValues(scaleHolder, scaleReverseHolder)
        }
        return this
    }

    companion object {
        const val MIN_SCALE_FACTOR = 0.1F
        const val MAX_SCALE_FACTOR = 1.0F
        const val DEFAULT_SCALE_FACTOR = 0.7F
        private const val ANIMATION_DURATION = 350
        private const val ANIMATION_SCALE = "ANIMATION_SCALE"
        private const val ANIMATION_SCALE_REVERSE = "ANIMATION_SCALE_REVERSE"
    }
}

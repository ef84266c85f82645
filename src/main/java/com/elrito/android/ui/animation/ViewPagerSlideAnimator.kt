/*
 * Turns a ViewPager page by fake dragging it with an int animation that runs from 0 to the pager's
 * measured width. Each update drags by the change since the previous value, negated for Left.
 * FakeDragListener begins the drag on start and ends it on end or cancel. With repeat set, the
 * slide restarts on end unless cancel or end has set stopped. When the width is not yet measured,
 * start waits for a posted callback.
 */
package com.elrito.android.ui.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

class ViewPagerSlideAnimator
constructor(
  private val pager: ViewPager,
  private val repeat: Boolean = false,
  private val direction: Direction = Direction.Left,
  duration: Long = 500L,
  startDelay: Long = 0L,
  slideInterpolator: Interpolator = DecelerateInterpolator()) : ValueAnimator() {

  // Set by cancel and end so that onAnimationEnd does not restart a repeating slide.
  private var stopped = false

  init {
    interpolator = slideInterpolator
    setDuration(duration)
    setStartDelay(startDelay)
    this.addListener(FakeDragListener())
  }

  override fun cancel() {
    stopped = true
    super.cancel()
    // This runs after super.cancel, so the listener still ends the fake drag before it is removed.
    removeAllListeners()
  }

  override fun end() {
    stopped = true
    super.end()
    removeAllListeners()
  }

  override fun start() {
    // The slide distance depends on the pager width, so wait for layout if it isn't measured yet.
    val deferredStart = {
      setIntValues(0, pager.measuredWidth)
      super.start()
    }
    if (pager.measuredWidth <= 0) {
      pager.post {
        deferredStart()
      }
    } else {
      deferredStart()
    }
  }

  enum class Direction {
    Left,
    Right
  }

  // Inner, so it can read the outer pager, direction, repeat and stopped, and its init registers
  // the update handler on the outer animator.
  inner class FakeDragListener : Animator.AnimatorListener {

    /**
     * Values 0, 120 and 300 give drags of 120 and then 180, each multiplied by the sign.
     */
    var lastValue: Int = 0

    init {
       addUpdateListener { animator -> applyFakeDrag(animator) }
    }

    fun applyFakeDrag(animator: ValueAnimator) {
      if (pager.isFakeDragging) {
        val sign = if (direction == Direction.Left) -1 else 1
        pager.fakeDragBy(((animator.animatedValue as Int) - lastValue).toFloat() * sign)
        lastValue = animator.animatedValue as Int
      }
    }

    override fun onAnimationCancel(animator: Animator) {
      if (pager.isFakeDragging) {
        pager.endFakeDrag()
      }
    }

    override fun onAnimationEnd(animator: Animator) {
      if (pager.isFakeDragging) {
        pager.endFakeDrag()
      }

      if (repeat && !stopped) {
        // Restarts this same animator, and its start reads the pager width again.
        animator.start()
      }
    }

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
      pager.beginFakeDrag()
      // Reset so that the deltas of each run start again from 0.
      lastValue = 0
    }
  }
}

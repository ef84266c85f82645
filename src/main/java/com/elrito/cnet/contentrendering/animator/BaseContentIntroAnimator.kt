package com.elrito.cnet.contentrendering.animator

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.elrito.android.ui.widget.ContentScrollListener
import com.elrito.android.ui.widget.ContentScrollListener.ScrollDirection
import com.elrito.cnet.contentrendering.animator.ContentIntroAnimator.ScaleState
import java.lang.ref.WeakReference
import me.everything.android.ui.overscroll.IOverScrollDecor


/**
 * Drives a scaled view, sliding views and fading views from content scroll and overscroll events.
 * Views are held through WeakReference, so the animator never keeps them alive, and views that
 * have been collected are skipped.
 */
abstract class BaseContentIntroAnimator<T : View>(
    val contentScrollListener: ContentScrollListener,
    scaledView: T? = null,
    slidingViews: List<View>? = null,
    fadingViews: List<View>? = null,
    slidingViewsFadeFactor: Float? = null,
    private val minimumScaleFactor: Float = 0.5625f,
    animatorListener: IOverScrollDecor? = null,
    private val scaleStateCallback: ((scaleState: ScaleState) -> Unit)? = null
) : ContentIntroAnimator {

    companion object {
        const val TAG = "BaseContentIntroAnimator"
    }

    // Adds the given views to the sliding views; the getter always returns null
    var slidingViews: List<View>? = null
        set(value) {
            // This appends only when the constructor was given a list. If it got null, the
            // internal list stays null and the assignment has no effect.
            value?.let { views -> internalSlidingViews?.addAll(views.map { WeakReference(it) }) }
        }

    // Adds the given views to the fading views; the getter always returns null
    var fadingViews: List<View>? = null
        set(value) {
            value?.let { views -> internalFadingViews?.addAll(views.map { WeakReference(it) }) }
        }

    // Replaces the scaled view reference; the getter always returns null
    var scaledView: T? = null
        set(value) {
            // The view is held weakly so the animator does not keep it alive.
            internalScaledView = WeakReference(value)
        }

    private var internalSlidingViews: MutableList<WeakReference<View>>? = null
    private var internalFadingViews: MutableList<WeakReference<View>>? = null
    var internalScaledView: WeakReference<T?>
    private val internalSlidingViewsFadeFactor: Float

    /**
     * Last OverScroll drag side state that was 1 or 2
     */
    private var lastOverScrollDragSideState: Int

    /**
     * Current ScaleState of the scaled view
     */
    private var scaleState: ScaleState = ScaleState.None

    /**
     * The initial dimension ratio given to the stretchable view once its layout is done and the initial size has been calculated
     * This is stored so the original size can be restored when the offset goes back to zero
     */
    private var initialDimensionRatio: String = ""
    // Height of the stretchable view as calculated from its initial dimension ratio before any resize
    private var initialHeight: Int = 0
    // Flag that indicates whether stretch actions are currently allowed or not
    private var shouldHandleScale: Boolean

    init {
        internalScaledView = WeakReference(scaledView)
        this.internalSlidingViews = slidingViews?.map { WeakReference(it) }?.toMutableList()
        this.internalFadingViews = fadingViews?.map { WeakReference(it) }?.toMutableList()
        internalSlidingViewsFadeFactor =
            slidingViewsFadeFactor ?: 2.8f
        setupScrollListeners(contentScrollListener, animatorListener)

        // Initial values
        lastOverScrollDragSideState = -1
        shouldHandleScale = true
        scaleState = ScaleState.None
    }

    /**
     * Scaling is reported on every call; the other states are reported only when they change.
     */
    private fun setScaleState(scaleState: ScaleState) {
        val shouldPerformCallback = this.scaleState != scaleState
        this.scaleState = scaleState
        if (shouldPerformCallback || scaleState == ScaleState.Scaling) {
            scaleStateCallback?.invoke(scaleState)
        }
    }

    private fun setupScrollListeners(
        contentScrollListener: ContentScrollListener,
        animatorListener: IOverScrollDecor?
    ) {
        contentScrollListener.addEventSubscriber(this)
        animatorListener?.setOverScrollUpdateListener(this)
    }

    private fun updateDimensionRatio(scaledView: T, dimensionRatio: String) {
        Log.v(TAG, "updateDimensionRatio -> scaledView: $scaledView | dimensionRatio: $dimensionRatio")
        scaledView.apply {
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // Layout params are reassigned only on a change, because assigning them requests a new
            // layout on every scroll event.
            if (layoutParams.dimensionRatio != dimensionRatio) {
                layoutParams.dimensionRatio = dimensionRatio
                this.layoutParams = layoutParams
            }

        }
    }

    open fun handleFade(progress: Float) {
        internalSlidingViews?.forEach { weakReference ->
            val view = weakReference.get() ?: return@forEach
            // Both lists use the same factor. With 2.8, progress 0.25 gives an alpha of 0.3.
            view.alpha = 1 - internalSlidingViewsFadeFactor * progress
        }
        internalFadingViews?.forEach { weakReference ->
            val view = weakReference.get()
            view?.alpha = 1 - internalSlidingViewsFadeFactor * progress
            // A fading view is disabled once its alpha is 0.1 or lower. With a factor of 2.8, that
            // happens at progress above about 0.32.
            view?.isEnabled = view?.alpha?.let { it > 0.1 } ?: return@forEach
        }
    }

    open fun handleScale(
        offset: Float,
        scaledView: T?,
        direction: ScrollDirection? = null
    ) {
        Log.v(TAG, "handleScale -> offset: $offset | scaledView: $scaledView | shouldHandleScale: $shouldHandleScale")
        if (!shouldHandleScale || scaledView == null) {
            return
        }

        /*
         * Initialize the initial dimension ratio and the initial height of the
         * stretchable view after its dimensions have been laid out and measured
         */
        if (initialHeight == 0) {
            initialDimensionRatio =
                (scaledView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio
            val width = initialDimensionRatio.substringAfter("H,").split(":").first().toFloat()
            val height = initialDimensionRatio.split(":").last().toFloat()
            initialHeight = (scaledView.measuredWidth * (height / width)).toInt()
        }

        if (offset.toInt() == 0) {
            updateDimensionRatio(scaledView, initialDimensionRatio)
            setScaleState(ScaleState.Initial)
        } else {
            // Calculate the scale factor from the offset height and the view width
            var scaleFactor = (initialHeight + offset) / scaledView.width
            // Once Final, the view stays pinned at the minimum unless the direction is Down.
            // Overscroll calls pass a null direction, so they stay pinned too.
            if (this.scaleState == ScaleState.Final
                && direction != ScrollDirection.Down
            ) {
                scaleFactor = minimumScaleFactor
            }

            // Ensure we don't scale more than the MinimumScaleFactor defined value
            if (scaleFactor > minimumScaleFactor) {
                setScaleState(ScaleState.Scaling)
            } else {
                setScaleState(ScaleState.Final)
                scaleFactor = minimumScaleFactor
            }

            Log.v(TAG, "handleScale -> offset: $offset | scaleFactor: $scaleFactor | minimumScaleFactor: $minimumScaleFactor")
            // "H,1:x" sets the height to width * x.
            updateDimensionRatio(scaledView, "H,1:$scaleFactor")
        }
    }

    open fun handleSlide(offset: Float) {
        internalSlidingViews?.forEach { weakReference ->
            val view = weakReference.get() ?: return@forEach
            // Sliding views move by half the offset.
            view.translationY = (offset / 2)
        }
    }

    /**
     * Scaling stays off until onIntroScrolling, onScrolledToTop or an overscroll update turns it
     * back on.
     */
    override fun onIntroScrolled() {
        // Here we're in an "Intermediate" state , a state where we should not perform any resize actions
        shouldHandleScale = false
    }

    override fun onIntroScrolling(progress: Float) {
        shouldHandleScale = true
        handleFade(progress)
    }

    override fun onScroll(offset: Int, delta: Int, direction: ScrollDirection) {
        // The sign is flipped so that scrolling content up yields a negative offset, which shrinks
        // the view.
        val yOffset = -offset.toFloat()
        handleSlide(yOffset)
        handleScale(yOffset, internalScaledView.get(), direction)
    }

    override fun onOverScrollUpdate(decor: IOverScrollDecor, dragSideState: Int, yDragDelta: Float) {
        // Store the drag side state only while it is 1 or 2
        if (dragSideState in arrayOf(1, 2)) {
            lastOverScrollDragSideState = dragSideState
        }

        shouldHandleScale = when (lastOverScrollDragSideState) {
            // No stretch actions while the last drag side state is 2
            2 -> false
            else -> true
        }

        handleSlide(yDragDelta)
        handleScale(yDragDelta, internalScaledView.get())
    }

    /**
     * The slide and fade are reset first; scaling is then restored to the initial ratio.
     */
    override fun onScrolledToTop() {
        // Scrolling to the top is a call to reset everything, so allow stretch actions to be performed
        shouldHandleScale = true
        handleSlide(0f)
        handleFade(0f)
        handleScale(0f, internalScaledView.get())
    }

    override fun onScrolledToBottom() {
        // no-op
    }
}

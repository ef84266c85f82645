package com.elrito.android.ui.contentrendering

import com.elrito.android.ui.view.recyclerview.VisibilityTrackerViewHolder

/**
 * A holder that plays media: it plays when activated if autoPlay is set and pauses when
 * deactivated if autoPause is set.
 */
interface MediaViewHolder : VisibilityTrackerViewHolder {
    /**
     * Base activation runs first. Playback starts only when getAutoPlay() is true, and the
     * default returns false, so a holder must override it to auto-play.
     */
    override fun activateHolder() {
        super.activateHolder()
        if (autoPlay) {
            play()
        }
    }

    /**
     * Mirrors activateHolder: base deactivation runs first, then pause() only if
     * getAutoPause() is true. That method is false by default.
     */
    override fun deactivateHolder() {
        super.deactivateHolder()
        if (autoPause) {
            pause()
        }
    }

    fun destroy() {
    }

    val autoPause: Boolean
        get() = false

    val autoPlay: Boolean
        get() = false

    /**
     * Defaults to false. The default destroy, pause and play do nothing unless overridden.
     */
    val isBackgroundPlayable: Boolean
        get() = false

    fun pause() {
    }

    fun play() {
    }
}

/*
 * Registers each created view holder that is a MediaViewHolder, then relays play, pause and
 * destroy calls to every registered holder. A holder is reached by these calls only if it went
 * through didCreateViewHolder first.
 */
package com.elrito.android.ui.contentrendering.adapterextension

import com.elrito.android.ui.contentrendering.Adapter
import com.elrito.android.ui.contentrendering.MediaViewHolder
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder

class MediaExtension : BaseExtension<MediaViewHolder>() {
    override fun didCreateViewHolder(adapter: Adapter, holder: BindingViewHolder) {
        // Calling super first keeps the base extension's handling. The safe cast leaves holders of
        // other types unregistered.
        super.didCreateViewHolder(adapter, holder)
        (holder as? MediaViewHolder)?.run(::add)
    }

    fun playMedia() {
        viewHolders.forEach { it.play() }
    }

    /**
     * With the default false, every registered holder is paused.
     */
    fun pauseMedia(backgroundPlayback: Boolean = false) {
        // With background playback, media that can play in the background keeps running
        viewHolders
            .filter { !backgroundPlayback || !it.isBackgroundPlayable }
            .forEach { it.pause() }
    }

    fun destroyMedia() {
        viewHolders.forEach { it.destroy() }
    }
}

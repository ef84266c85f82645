/*
 * Binds a gallery container, passing the content interaction handler and the link movement method
 * that the adapter assigns straight through to the data binding.
 */
package com.elrito.cnet.contentrendering.viewholder

import app.databinding.ContentGalleryBinding
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel
import tracking2.TrackingLinkMovementMethod

class GalleryViewHolder(override val binding: ContentGalleryBinding) :
    ViewHolder<GalleryViewModel>(binding), ContentInteractionViewHolder, LinkHandlingViewHolder {

    /**
     * Every assignment, null included, is forwarded to the binding at once, so the view uses
     * whichever handler was set last.
     */
    override var contentInteractionHandler: ContentInteractionViewHolder.Handler? = null
        set(value) {
            binding.setContentInteractionHandler(value)
        }

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            // Any type other than a TrackingLinkMovementMethod makes this cast throw; null clears it.
            field = value
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }
}

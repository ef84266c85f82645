/*
 * Binds an image content model and sends link taps in its text through the movement method set by
 * the link-handling extension; it declares the media holder interface but overrides none of its
 * members here.
 */
package com.elrito.cnet.contentrendering.viewholder

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.MediaViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel
import app.databinding.ContentImageBinding
import tracking2.TrackingLinkMovementMethod

class ImageViewHolder(
    override val binding: ContentImageBinding
) : ViewHolder<ImageViewModel>(binding), LinkHandlingViewHolder, MediaViewHolder {

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            // Any type other than a TrackingLinkMovementMethod makes this cast throw; null clears it.
            field = value
            // The field is stored first, so the getter returns the same object the binding was
            // given.
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }
}

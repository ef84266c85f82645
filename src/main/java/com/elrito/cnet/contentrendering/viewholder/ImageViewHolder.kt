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
            // Only a TrackingLinkMovementMethod is accepted: any other type, or null, makes the
            // cast throw. The value is handed to the binding.
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod)
        }
}

/*
 * Binds a pull quote model and hands the link movement method it receives to the binding, so links
 * in the quote go through the tracking movement method.
 */
package com.elrito.cnet.contentrendering.viewholder

import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel
import app.databinding.PullQuoteBinding2
import tracking2.TrackingLinkMovementMethod

class PullQuoteViewHolder(
    override val binding: PullQuoteBinding2,
) : ViewHolder<PullQuoteViewModel>(binding), LinkHandlingViewHolder {
    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            // Any type other than a TrackingLinkMovementMethod makes this cast throw; null clears it.
            field = value
            // The field is written first, so the getter returns what the binding was given.
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }
}

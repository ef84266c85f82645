/*
 * Binds a related list button model with the same LeadButtonBinding2 layout as the lead button
 * holder, and the same injection, link and tracking wiring. bind passes the injected tag query
 * registry and a ContextData built from trackingParams to the model before the base class binds
 * it, so both are in place when the base class receives the model.
 */
package com.elrito.cnet.contentrendering.viewholder

import androidx.annotation.CallSuper
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.cnet.Application
import com.elrito.cnet.contentrendering.viewmodel.RelatedListButtonViewModel
import app.databinding.LeadButtonBinding2
import tracking2.TrackingLinkMovementMethod
import javax.inject.Inject
import app.analytics.TagQueryRegistry
import tracking.ContextData
import tracking.TrackingContext

class RelatedListButtonViewHolder(
    override val binding: LeadButtonBinding2,
) : ViewHolder<RelatedListButtonViewModel>(binding),
    LinkHandlingViewHolder,
    TrackingParamsViewHolder {

    /**
     * Set by the injection in init; reading it in bind before that throws an uninitialized
     * property error.
     */
    @Inject
    lateinit var tagQueryProvider: TagQueryRegistry

    @Inject
    lateinit var trackingContext: TrackingContext

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            // Any type other than a TrackingLinkMovementMethod makes this cast throw; null clears it.
            field = value
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }

    override var trackingParams: Map<String, Any>? = null

    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    @CallSuper
    override fun bind(viewModel: RelatedListButtonViewModel) {
        viewModel.tagQueryProvider = tagQueryProvider
        // If trackingParams was never set, the model gets ContextData(emptyMap()).
        viewModel.contextData = ContextData(trackingParams ?: emptyMap())
        super.bind(viewModel)
    }
}

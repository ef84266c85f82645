/*
 * Binds a lead button model, with a tag query registry and a tracking context injected from the
 * application component at construction. If trackingParams is set before bind, bind wraps it in a
 * ContextData. It then hands that ContextData and the registry to the model before the base class
 * binds it, so both are already on the model when the base class receives it.
 */
package com.elrito.cnet.contentrendering.viewholder

import androidx.annotation.CallSuper
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.cnet.Application
import com.elrito.cnet.contentrendering.viewmodel.LeadButtonViewModel
import app.databinding.LeadButtonBinding2
import tracking2.TrackingLinkMovementMethod
import javax.inject.Inject
import app.analytics.TagQueryRegistry
import tracking.ContextData
import tracking.TrackingContext

class LeadButtonViewHolder(
    override val binding: LeadButtonBinding2,
) : ViewHolder<LeadButtonViewModel>(binding), LinkHandlingViewHolder, TrackingParamsViewHolder {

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

    /**
     * Read only inside bind, so a change made after binding does not reach a model that is already
     * bound.
     */
    override var trackingParams: Map<String, Any>? = null

    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    @CallSuper
    override fun bind(viewModel: LeadButtonViewModel) {
        viewModel.tagQueryProvider = tagQueryProvider
        // A null map becomes ContextData(emptyMap()) rather than leaving contextData unset.
        viewModel.contextData = ContextData(trackingParams ?: emptyMap())
        super.bind(viewModel)
    }
}

/*
 * Binds one gallery page and reports it to the tracking context each time it becomes visible. bind
 * stores the page's sequence text. It also passes the injected tag query registry and a
 * ContextData of the tracking parameters to the view model. becameVisible later dispatches a fresh
 * ContextData of those parameters with the sequence added under the page number key. bind must run
 * before becameVisible, because the sequence is a lateinit read there.
 */
package com.elrito.cnet.contentrendering.viewholder

import android.util.Log
import android.view.View
import app.analytics.AnalyticsEvents
import app.analytics.ErrorNode
import app.analytics.TagQueryRegistry
import app.databinding.GalleryItemBinding2
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.view.recyclerview.VisibilityTrackerViewHolder
import com.elrito.cnet.Application
import com.elrito.cnet.contentrendering.viewmodel.GalleryItemViewModel
import javax.inject.Inject
import tracking.ContextData
import tracking.TrackingContext
import tracking2.TrackingLinkMovementMethod

class GalleryItemViewHolder(override val binding: GalleryItemBinding2) :
    ViewHolder<GalleryItemViewModel>(binding),
    LinkHandlingViewHolder,
    TrackingParamsViewHolder,
    VisibilityTrackerViewHolder {

    @Inject
    lateinit var tagQueryProvider: TagQueryRegistry

    @Inject
    lateinit var trackingContext: TrackingContext

    /**
     * Written only in bind and read in becameVisible to label the dispatched page.
     */
    private lateinit var sequence: String

    override var trackingParams: Map<String, Any>? = emptyMap()

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            field = value
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }

    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    override val viewForVisibilityTracking: View?
        get() = super.viewForVisibilityTracking

    override fun becameVisible() {
        super.becameVisible()
        Log.v("GalleryItemViewHolder", "Tracking gallery item page $sequence")
        // A new ContextData is built on every call, so adding the page number does not alter
        // trackingParams; for example, sequence "3" is sent as "3" under the PageNumber key.
        trackingContext.dispatch(
            ErrorNode::class.java, ContextData(trackingParams
                ?: emptyMap()).apply { put(AnalyticsEvents.DataKey.PageNumber.toString(), sequence) })
    }

    override fun becameInvisible() {
        super.becameInvisible()
    }

    override fun activateHolder() {
        super.activateHolder()
    }

    override fun deactivateHolder() {
        super.deactivateHolder()
    }

    override fun bind(viewModel: GalleryItemViewModel) {
        viewModel.tagQueryProvider = tagQueryProvider
        viewModel.contextData = ContextData(trackingParams ?: emptyMap())
        // A view model with no sequence text is tracked as page "0".
        sequence = viewModel.sequenceText ?: "0"
        super.bind(viewModel)
    }

    override val viewActivationPercentage: Int
        get() = super.viewActivationPercentage
}

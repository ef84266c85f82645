/*
 * Binds a listicle item to its view model. Before the base bind runs, it gives the view model the
 * injected tag query registry and a ContextData built from the tracking parameters. Dependencies
 * are injected from the application component when the holder is built. The link movement method
 * the adapter assigns is passed on to the data binding.
 */
package com.elrito.cnet.contentrendering.viewholder

import android.graphics.Paint
import app.analytics.TagQueryRegistry
import app.databinding.ListicleItemBinding
import com.elrito.android.ui.contentrendering.LinkHandlingViewHolder
import com.elrito.android.ui.contentrendering.TrackingParamsViewHolder
import com.elrito.android.ui.contentrendering.ViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.cnet.Application
import com.elrito.cnet.contentrendering.viewmodel.CnetListicleViewModel
import javax.inject.Inject
import tracking.ContextData
import tracking.TrackingContext
import tracking2.TrackingLinkMovementMethod

class CnetListicleViewHolder(override val binding: ListicleItemBinding) :
    ViewHolder<CnetListicleViewModel>(binding), LinkHandlingViewHolder, TrackingParamsViewHolder {

    @Inject
    lateinit var tagQueryProvider: TagQueryRegistry

    @Inject
    lateinit var trackingContext: TrackingContext

    /**
     * Injection runs at construction, so both lateinit fields are set before any bind; the
     * application context must be this app's Application class or the cast throws.
     */
    init {
        (binding.root.context.applicationContext as Application).applicationComponent.inject(this)
    }

    override var trackingParams: Map<String, Any>? = null

    override var linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null
        set(value) {
            // Any type other than a TrackingLinkMovementMethod makes this cast throw; null clears it.
            field = value
            binding.setLinkMovementMethod(value as TrackingLinkMovementMethod?)
        }

    override fun bind(viewModel: CnetListicleViewModel) {
        viewModel.tagQueryProvider = tagQueryProvider
        // A null trackingParams still gives an empty ContextData, so the view model always
        // receives one.
        viewModel.contextData = ContextData(trackingParams ?: emptyMap())
        super.bind(viewModel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // OR-ing keeps the subtitle's other paint flags, and attaching again leaves the underline
        // flag set just once.
        binding.subtitle.paintFlags = binding.subtitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}

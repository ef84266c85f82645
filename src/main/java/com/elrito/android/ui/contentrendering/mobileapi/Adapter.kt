/*
 * Extends the base content-rendering Adapter with view holders for embedded Facebook, Imgur,
 * Instagram, Vimeo and Playbuzz content and for Google DFP ad slots. It does this by wrapping any
 * caller-supplied Delegate in an anonymous Delegate. The wrapper lets the caller's delegate create
 * and bind holders first, then tries its own type-name branches, then falls back to the Delegate
 * defaults. defaultExtensions assembles the ad and web-view interaction extensions on top of the
 * base adapter's defaults. The class also serves AdAwareAdapter by exposing its view models and an
 * ad map built from itself.
 */
package com.elrito.android.ui.contentrendering.mobileapi

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elrito.android.mobileapi.model.Content
import com.elrito.android.ui.contentrendering.ContentInteractionViewHolder
import com.elrito.android.ui.contentrendering.WebViewInteractionsViewHolder
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.mobileapi.adapterextension.GoogleDfpExtension
import com.elrito.android.ui.contentrendering.mobileapi.adapterextension.WebViewInteractionsExtension
import com.elrito.android.ui.contentrendering.mobileapi.databinding.FacebookPostBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.FacebookVideoBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.ImgurImageBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.InstagramImageBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.PlaybuzzPollBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.VimeoVideoBinding
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.FacebookPostViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.FacebookVideoViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.GoogleDfpViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.ImgurImageViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.InstagramImageViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.PlaybuzzPollViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewholder.VimeoVideoViewHolder
import com.elrito.android.ui.contentrendering.mobileapi.viewmodel.GoogleDfpViewModel
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.widget.ContentScrollListener

import ad.prefetch.AdAwareAdapter

import app.ads.Ad
import app.ads.AdManager

/**
 * The base adapter receives viewModelBuilder.build() and the wrapping delegate in place of the
 * given one. extensions is passed through unchanged.
 */
class Adapter(
    viewModelBuilder: ViewModelBuilder,
    delegate: Delegate? = null,
    extensions: Set<Extension>? = null
) : com.elrito.android.ui.contentrendering.Adapter(
    viewModelBuilder.build(),
    delegate = object : Delegate {
        /**
         * Recomputed on every read as the caller's map plus these seven entries. Kotlin's map plus
         * lets the right-hand map win on a duplicate key, so these entries override the caller's
         * for the same holder names. With no delegate, only the seven remain.
         */
        override val viewTypeMap: Map<String, String?>
            get() = (delegate?.viewTypeMap ?: mapOf()) + mapOf(
                "FacebookPostViewHolder" to "WebViewViewModel",
                "FacebookVideoViewHolder" to "WebViewViewModel",
                "ImgurImageViewHolder" to "WebViewViewModel",
                "InstagramImageViewHolder" to "WebViewViewModel",
                "VimeoVideoViewHolder" to "WebViewViewModel",
                "PlaybuzzPollViewHolder" to "WebViewViewModel",
                "GoogleDfpViewHolder" to "GoogleDfpViewModel"
            )


        override fun createViewHolder(
            adapter: com.elrito.android.ui.contentrendering.Adapter,
            viewType: Int,
            layoutInflater: LayoutInflater,
            parent: ViewGroup?
        ): BindingViewHolder? {
            // The caller's delegate gets first say. Any non-null holder it returns is used at
            // once, and the built-in types are not tried.
            delegate?.createViewHolder(adapter, viewType, layoutInflater, parent)?.run { return this }

            // The adapter turns the int view type back into a holder name. For example,
            // "FacebookPostViewHolder" inflates FacebookPostBinding without attaching it to
            // parent, and an unlisted name falls through to the Delegate default.
            return when (adapter.getViewHolderClassName(viewType)) {
                "FacebookPostViewHolder" -> FacebookPostViewHolder(FacebookPostBinding.inflate(layoutInflater, parent, false))
                "FacebookVideoViewHolder" -> FacebookVideoViewHolder(FacebookVideoBinding.inflate(layoutInflater, parent, false))
                "ImgurImageViewHolder" -> ImgurImageViewHolder(ImgurImageBinding.inflate(layoutInflater, parent, false))
                "InstagramImageViewHolder" -> InstagramImageViewHolder(InstagramImageBinding.inflate(layoutInflater, parent, false))
                "VimeoVideoViewHolder" -> VimeoVideoViewHolder(VimeoVideoBinding.inflate(layoutInflater, parent, false))
                "PlaybuzzPollViewHolder" -> PlaybuzzPollViewHolder(PlaybuzzPollBinding.inflate(layoutInflater, parent, false))
                "GoogleDfpViewHolder" -> GoogleDfpViewHolder(GoogleDfpBinding.inflate(layoutInflater, parent, false))
                else -> super.createViewHolder(adapter, viewType, layoutInflater, parent)
            }
        }

        override fun didCreateViewHolder(
            adapter: com.elrito.android.ui.contentrendering.Adapter,
            holder: BindingViewHolder
        ) {
            // This passes straight to the Delegate default. Here, and in the media and activity
            // callbacks below, the caller's delegate is not called.
            super.didCreateViewHolder(adapter, holder)
        }

        override fun bindViewHolder(
            adapter: com.elrito.android.ui.contentrendering.Adapter,
            holder: BindingViewHolder,
            position: Int
        ): Boolean {
            // The built-in branches run only when there is no caller delegate or it returned
            // false, since null != true holds.
            if (delegate?.bindViewHolder(adapter, holder, position) != true) {
                // Each branch casts the first element of the position's adapterData pair to the
                // view model named for that holder in viewTypeMap. A different model type there
                // throws ClassCastException. Unknown holders return whatever the Delegate default
                // returns.
                when (holder) {
                    is FacebookPostViewHolder -> holder.bind(
                        adapter.adapterData[position].first as WebViewViewModel
                    )
                    is FacebookVideoViewHolder -> holder.bind(
                        adapter.adapterData[position].first as WebViewViewModel
                    )
                    is ImgurImageViewHolder -> holder.bind(
                        adapter.adapterData[position].first as WebViewViewModel
                    )
                    is InstagramImageViewHolder -> holder.bind(
                        adapter.adapterData[position].first as WebViewViewModel
                    )
                    is VimeoVideoViewHolder -> holder.bind(
                        adapter.adapterData[position].first as WebViewViewModel
                    )
                    is PlaybuzzPollViewHolder -> holder.bind(
                        adapter.adapterData[position].first as WebViewViewModel
                    )
                    is GoogleDfpViewHolder -> holder.bind(
                        adapter.adapterData[position].first as GoogleDfpViewModel
                    )
                    else -> return super.bindViewHolder(adapter, holder, position)
                }
            }

            // This is reached both when the caller's delegate bound the holder and when a built-in
            // branch did, so true reports the binding as handled.
            return true
        }

        /**
         * The third parameter is named viewModel but is an Int. It is forwarded unchanged.
         */
        override fun didBindViewHolder(
            adapter: com.elrito.android.ui.contentrendering.Adapter,
            holder: BindingViewHolder,
            viewModel: Int
        ) {
            super.didBindViewHolder(adapter, holder, viewModel)
        }

        /**
         * Play, pause and destroy requests go only to the Delegate default, with the flag passed
         * through as given.
         */
        override fun playMedia(adapter: com.elrito.android.ui.contentrendering.Adapter) {
            super.playMedia(adapter)
        }

        override fun pauseMedia(
            adapter: com.elrito.android.ui.contentrendering.Adapter,
            backgroundPlayback: Boolean
        ) {
            super.pauseMedia(adapter, backgroundPlayback)
        }

        override fun destroyMedia(adapter: com.elrito.android.ui.contentrendering.Adapter) {
            super.destroyMedia(adapter)
        }

        /**
         * Activity resume and pause likewise go only to the Delegate default.
         */
        override fun onActivityResumed(adapter: com.elrito.android.ui.contentrendering.Adapter) {
            super.onActivityResumed(adapter)
        }

        override fun onActivityPaused(adapter: com.elrito.android.ui.contentrendering.Adapter) {
            super.onActivityPaused(adapter)
        }
    },
    extensions = extensions
), AdAwareAdapter {
    // Builds the view models directly from content. ViewModelBuilder receives the fixed arguments
    // shown for its other parameters.
    constructor(
        content: Content,
        delegate: Delegate? = null,
        extensions: Set<Extension>? = null
    ) : this(
        viewModelBuilder = ViewModelBuilder(content, null, 2, null),
        delegate = delegate,
        extensions = extensions
    )

    companion object {
        // Fills a mutable set in a fixed order. First comes the ad extension when adManager is
        // non-null, then the web-view interactions extension when both handlers are non-null, then
        // everything the base adapter's defaultExtensions returns.
        fun defaultExtensions(
            getViewHolderHeight: ContentScrollListener? = null,
            contentInteractionHandler: ContentInteractionViewHolder.Handler? = null,
            linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null,
            anchorIntent: Map<String, Any>? = null,
            contentInteractionSettingsHandler: WebViewInteractionsViewHolder.Handler? = null,
            overflowActionHandler: WebViewInteractionsViewHolder.Handler? = null,
            adManager: AdManager? = null,
            adSlotCount: Int = 8,
            parentExtensions: Set<Extension>? = null
        ): Set<Extension> = mutableSetOf<Extension>().apply {
            // adSlotCount, which defaults to 8, is only handed to GoogleDfpExtension. With a null
            // adManager, no ad extension is added and adSlotCount goes unused.
            adManager?.let { GoogleDfpExtension(it, adSlotCount).run(::add) }

            // Both handlers are required. If either is null, the extension is left out entirely
            // rather than built with a partial setup.
            if (contentInteractionSettingsHandler != null && overflowActionHandler != null) {
                WebViewInteractionsExtension(
                    contentInteractionSettingsHandler,
                    overflowActionHandler
                ).run(::add)
            }

            // parentExtensions is given to the base builder as its extensions argument instead of
            // being added here directly. overflowActionHandler and the ad settings are not passed
            // on.
            com.elrito.android.ui.contentrendering.Adapter.defaultExtensions(
                getViewHolderHeight,
                contentInteractionHandler,
                linkMovementMethod,
                anchorIntent,
                extensions = parentExtensions
            ).run(::addAll)
        }
    }

    // Returns only the view model half of each adapterData pair, in adapter order, so list
    // positions line up with adapter positions.
    override fun getData(): List<Any?> = adapterData.map { it.first }

    // Delegates to AdMapBuilder with this adapter, so the map is derived from the adapter's
    // current state on each call.
    override fun getAdMap(): Map<Int, Ad> = AdAwareAdapter.AdMapBuilder.buildAdMap(this)
}

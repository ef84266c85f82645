/*
 * Builds and binds the row views for rendered article content as the Delegate of a shared Adapter.
 * createViewHolder turns the class-name string the adapter reports for a position into a holder
 * with its inflated layout. bindViewHolder later casts the item stored at that position to the
 * view model that holder expects and hands it over. The two methods are linked only by these
 * strings and types, so a new row kind needs an entry in both. Names and holders neither method
 * knows go to the Delegate defaults, and the media and lifecycle hooks add nothing of their own.
 */
package com.elrito.cnet.contentrendering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.databinding.ContentGalleryBinding
import app.databinding.ContentImageBinding
import app.databinding.ContentIntroAddonBinding2
import app.databinding.ContentIntroBinding2
import app.databinding.ContentRenderingDisclosureBinding
import app.databinding.ContentRenderingReviewBinding
import app.databinding.GalleryItemBinding2
import app.databinding.LeadButtonBinding2
import app.databinding.ListicleItemBinding
import app.databinding.PerfChartBinding2
import app.databinding.PullQuoteBinding2
import app.databinding.RelatedListItemBinding
import app.databinding.RelatedListTitleBinding
import app.databinding.ReviewShortcodeBinding2
import app.databinding.ShareButtonBinding
import app.databinding.VideoContentBaseBinding
import app.databinding.YoutubeVideoBinding4

import com.elrito.android.mobileapi.cnet.ListAPI
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.ui.contentrendering.Adapter
import com.elrito.android.ui.contentrendering.databinding.ParagraphBinding
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding
import com.elrito.android.ui.contentrendering.mobileapi.viewmodel.GoogleDfpViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.videoplayer.VideoPlayerView
import com.elrito.cnet.contentrendering.viewholder.CnetListicleViewHolder
import com.elrito.cnet.contentrendering.viewholder.ContentIntroAddonViewHolder
import com.elrito.cnet.contentrendering.viewholder.ContentIntroViewHolder
import com.elrito.cnet.contentrendering.viewholder.DisclosureViewHolder
import com.elrito.cnet.contentrendering.viewholder.GalleryItemViewHolder
import com.elrito.cnet.contentrendering.viewholder.GalleryViewHolder
import com.elrito.cnet.contentrendering.viewholder.GoogleDfpViewHolder
import com.elrito.cnet.contentrendering.viewholder.ImageViewHolder
import com.elrito.cnet.contentrendering.viewholder.LeadButtonViewHolder
import com.elrito.cnet.contentrendering.viewholder.ParagraphViewHolder
import com.elrito.cnet.contentrendering.viewholder.PerfChartViewHolder
import com.elrito.cnet.contentrendering.viewholder.PullQuoteViewHolder
import com.elrito.cnet.contentrendering.viewholder.RelatedListButtonViewHolder
import com.elrito.cnet.contentrendering.viewholder.ReviewShortcodeViewHolder
import com.elrito.cnet.contentrendering.viewholder.ReviewViewHolder
import com.elrito.cnet.contentrendering.viewholder.ShareButtonViewHolder
import com.elrito.cnet.contentrendering.viewholder.VideoViewHolder
import com.elrito.cnet.contentrendering.viewholder.YoutubeVideoViewHolder
import com.elrito.cnet.contentrendering.viewmodel.CnetListicleViewModel
import com.elrito.cnet.contentrendering.viewmodel.ContentIntroAddonViewModel
import com.elrito.cnet.contentrendering.viewmodel.DisclosureViewModel
import com.elrito.cnet.contentrendering.viewmodel.GalleryItemViewModel
import com.elrito.cnet.contentrendering.viewmodel.LeadButtonViewModel
import com.elrito.cnet.contentrendering.viewmodel.RelatedListButtonViewModel
import com.elrito.cnet.contentrendering.viewmodel.RelatedListItemViewModel
import com.elrito.cnet.contentrendering.viewmodel.ShareButtonViewModel
import com.elrito.cnet.contentrendering.viewmodel.VideoViewModel

import app.related.ContentViewHolder
import app.related.RelatedContentViewHolder
import app.related.ContentViewModel2

/**
 * The first four constructor values are used only by ContentIntroViewHolder and the last two only
 * by VideoViewHolder. The delegate keeps them for its whole life and passes the same instances to
 * every holder of those kinds it creates.
 */
class ContentAdapterDelegate(
    private val topItemTouchTarget: View,
    private val videoPlayerView: VideoPlayerView,
    private val hasFeaturedVideo: Boolean,
    private val hasSquareVideo: Boolean,
    private val contentType: ContentType,
    private val listClient: ListAPI) : Adapter.Delegate {

    /**
     * Pairs holder names with view model names, using the same holder strings that
     * createViewHolder matches on. The getter builds a new map on every read. Only five kinds are
     * listed, and every value is non-null even though the type allows null.
     */
    override val viewTypeMap: Map<String, String?>
        get() = mapOf(
            "DisclosureViewHolder" to "DisclosureViewModel",
            "ShareButtonViewHolder" to "ContentViewModel",
            "RelatedListTitleViewHolder" to "RelatedListViewModel",
            "RelatedListItemViewHolder" to "RelatedListItemViewModel",
            "RelatedListButtonViewHolder" to "RelatedListButtonViewModel")

    /**
     * This hook and the four after it forward to the Delegate defaults unchanged, so any media or
     * lifecycle handling comes from there.
     */
    override fun playMedia(adapter: Adapter) {
        super.playMedia(adapter)
    }

    override fun pauseMedia(adapter: Adapter, winding: Boolean) {
        super.pauseMedia(adapter, winding)
    }

    override fun onActivityPaused(adapter: Adapter) {
        super.onActivityPaused(adapter)
    }

    override fun onActivityResumed(adapter: Adapter) {
        super.onActivityResumed(adapter)
    }

    override fun destroyMedia(adapter: Adapter) {
        super.destroyMedia(adapter)
    }

    /**
     * Casts the first element of the item at position to the view model its holder expects. If the
     * stored item is of another type, the cast throws ClassCastException rather than skipping the
     * row. Before that, the span flag is set on each bind. For example, a RelatedContentViewHolder
     * in a staggered grid gets isFullSpan false and takes one column, while a ParagraphViewHolder
     * gets true. Under any other layout manager the as? cast yields null and the span step is
     * skipped.
     */
    override fun bindViewHolder(adapter: Adapter, holder: BindingViewHolder, position: Int): Boolean {
        // Related list items share a row; every other item spans the full width.
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let { lp ->
            lp.isFullSpan = holder !is RelatedContentViewHolder
        }

        // Branches are tried top to bottom and the first matching type wins, so a holder class
        // that extends one listed earlier would be bound by the earlier branch.
        // ContentIntroViewHolder receives a plain ContentViewModel, while ContentViewHolder, which
        // is built for related list titles, receives ContentViewModel2.
        when (holder) {
            is ContentIntroViewHolder -> holder.bind(adapter.adapterData[position].first as ContentViewModel)
            is DisclosureViewHolder -> {
                holder.bind(adapter.adapterData[position].first as DisclosureViewModel)
                return true
            }
            is ContentIntroAddonViewHolder -> holder.bind(adapter.adapterData[position].first as ContentIntroAddonViewModel)
            is CnetListicleViewHolder -> {
                holder.bind(adapter.adapterData[position].first as CnetListicleViewModel)
                return true
            }
            is GalleryItemViewHolder -> {
                holder.bind(adapter.adapterData[position].first as GalleryItemViewModel)
                return true
            }
            is ReviewViewHolder -> {
                holder.bind(adapter.adapterData[position].first as ReviewViewModel)
                return true
            }
            is GalleryViewHolder -> holder.bind(adapter.adapterData[position].first as GalleryViewModel)
            is ImageViewHolder -> holder.bind(adapter.adapterData[position].first as ImageViewModel)
            is LeadButtonViewHolder -> {
                holder.bind(adapter.adapterData[position].first as LeadButtonViewModel)
                return true
            }
            is PullQuoteViewHolder -> holder.bind(adapter.adapterData[position].first as PullQuoteViewModel)
            is VideoViewHolder -> {
                holder.bind(adapter.adapterData[position].first as VideoViewModel)
                return true
            }
            is ShareButtonViewHolder -> {
                holder.bind(adapter.adapterData[position].first as ShareButtonViewModel)
                return true
            }
            is ContentViewHolder -> holder.bind(adapter.adapterData[position].first as ContentViewModel2)
            is RelatedContentViewHolder -> {
                // RelatedContentViewHolder is the class built for the RelatedListItemViewHolder
                // name, so items at these positions must be RelatedListItemViewModel instances.
                // This is also the one holder kind the span step above leaves out of full width.
                holder.bind(adapter.adapterData[position].first as RelatedListItemViewModel)
                return true
            }
            is PerfChartViewHolder -> holder.bind(adapter.adapterData[position].first as PerfChartViewModel)
            is YoutubeVideoViewHolder -> {
                holder.bind(adapter.adapterData[position].first as YoutubeVideoViewModel)
                return true
            }
            is ReviewShortcodeViewHolder -> holder.bind(adapter.adapterData[position].first as ReviewShortcodeViewModel)
            is RelatedListButtonViewHolder -> {
                holder.bind(adapter.adapterData[position].first as RelatedListButtonViewModel)
                return true
            }
            is GoogleDfpViewHolder -> {
                holder.bind(adapter.adapterData[position].first as GoogleDfpViewModel)
                return true
            }
            is ParagraphViewHolder -> {
                holder.bind(adapter.adapterData[position].first as ParagraphViewModel)
                return true
            }
            else -> return super.bindViewHolder(adapter, holder, position)
        }
        // Reached by the branches that have no return of their own, so those report true exactly
        // like the branches that return inside. Only holders matched by no branch take their
        // result from the Delegate default.
        return true
    }

    /**
     * Chooses by the class-name string the adapter gives for position, not by an integer view
     * type, so each string must match exactly, including case. An unknown name falls through to
     * the Delegate default, whose result is returned as is, possibly null as the return type
     * allows.
     */
    override fun createViewHolder(adapter: Adapter, position: Int, layoutInflater: LayoutInflater, parent: ViewGroup?): BindingViewHolder? {
        // Several names build a holder of a different class. RelatedListTitleViewHolder gives
        // ContentViewHolder and RelatedListItemViewHolder gives RelatedContentViewHolder, the
        // classes bindViewHolder checks for. RelatedListButtonViewHolder reuses the
        // LeadButtonBinding2 layout that LeadButtonViewHolder uses. Every layout is inflated with
        // attachToRoot false, so attaching the view is left to the RecyclerView.
        return when (adapter.getViewHolderClassName(position)) {
            "ContentIntroViewHolder" -> ContentIntroViewHolder(
                ContentIntroBinding2.inflate(layoutInflater, parent, false),
                topItemTouchTarget,
                hasFeaturedVideo,
                hasSquareVideo,
                videoPlayerView)
            "VideoViewHolder" -> VideoViewHolder(
                VideoContentBaseBinding.inflate(layoutInflater, parent, false), contentType, listClient)
            "YoutubeVideoViewHolder" -> YoutubeVideoViewHolder(
                YoutubeVideoBinding4.inflate(layoutInflater, parent, false))
            "ContentIntroAddonViewHolder" -> ContentIntroAddonViewHolder(
                ContentIntroAddonBinding2.inflate(layoutInflater, parent, false))
            "PullQuoteViewHolder" -> PullQuoteViewHolder(
                PullQuoteBinding2.inflate(layoutInflater, parent, false))
            "ReviewViewHolder" -> ReviewViewHolder(
                ContentRenderingReviewBinding.inflate(layoutInflater, parent, false))
            "RelatedListTitleViewHolder" -> ContentViewHolder(
                RelatedListTitleBinding.inflate(layoutInflater, parent, false))
            "CnetListicleViewHolder" -> CnetListicleViewHolder(
                ListicleItemBinding.inflate(layoutInflater, parent, false))
            "GalleryViewHolder" -> GalleryViewHolder(
                ContentGalleryBinding.inflate(layoutInflater, parent, false))
            "GalleryItemViewHolder" -> GalleryItemViewHolder(
                GalleryItemBinding2.inflate(layoutInflater, parent, false))
            "ReviewShortcodeViewHolder" -> ReviewShortcodeViewHolder(
                ReviewShortcodeBinding2.inflate(layoutInflater, parent, false))
            "ImageViewHolder" -> ImageViewHolder(
                ContentImageBinding.inflate(layoutInflater, parent, false))
            "LeadButtonViewHolder" -> LeadButtonViewHolder(
                LeadButtonBinding2.inflate(layoutInflater, parent, false))
            "RelatedListItemViewHolder" -> RelatedContentViewHolder(
                RelatedListItemBinding.inflate(layoutInflater, parent, false))
            "RelatedListButtonViewHolder" -> RelatedListButtonViewHolder(
                LeadButtonBinding2.inflate(layoutInflater, parent, false))
            "DisclosureViewHolder" -> DisclosureViewHolder(
                ContentRenderingDisclosureBinding.inflate(layoutInflater, parent, false))
            "PerfChartViewHolder" -> PerfChartViewHolder(
                PerfChartBinding2.inflate(layoutInflater, parent, false))
            "GoogleDfpViewHolder" -> GoogleDfpViewHolder(
                GoogleDfpBinding.inflate(layoutInflater, parent, false))
            "ParagraphViewHolder" -> ParagraphViewHolder(
                ParagraphBinding.inflate(layoutInflater, parent, false))
            "ShareButtonViewHolder" -> ShareButtonViewHolder(
                ShareButtonBinding.inflate(layoutInflater, parent, false))
            else -> return super.createViewHolder(adapter, position, layoutInflater, parent)
        }
    }

    /**
     * Adds nothing after a holder is created; only the Delegate default runs.
     */
    override fun didCreateViewHolder(adapter: Adapter, holder: BindingViewHolder) {
        super.didCreateViewHolder(adapter, holder)
    }

    /**
     * Adds nothing after a position is bound; any follow-up work comes from the Delegate default.
     */
    override fun didBindViewHolder(adapter: Adapter, holder: BindingViewHolder, position: Int) {
        super.didBindViewHolder(adapter, holder, position)
    }
}

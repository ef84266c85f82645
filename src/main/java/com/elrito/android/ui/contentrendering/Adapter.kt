/*
 * Renders a list of view-model and holder-name pairs in a RecyclerView. Each item is turned into
 * an integer view type, the matching data-binding layout is inflated, and the item's view model is
 * cast to the type its holder binds. A view type is an index into the ordered keys of viewTypeMap,
 * so getItemViewType, getViewHolderClassName and onCreateViewHolder must all read the same key
 * order. Callers can change behaviour in two ways: a Delegate can create or bind holders itself
 * and add map entries, and each Extension in the set is notified of creation, binding, window
 * attach and detach, recycling and RecyclerView attach and detach. Media and activity-state calls
 * go first to the first matching extension and then to the delegate.
 */
package com.elrito.android.ui.contentrendering

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

import com.elrito.android.ui.contentrendering.adapterextension.ActivityStateExtension
import com.elrito.android.ui.contentrendering.adapterextension.ContentInteractionExtension
import com.elrito.android.ui.contentrendering.adapterextension.LinkHandlingExtension
import com.elrito.android.ui.contentrendering.adapterextension.MediaExtension
import com.elrito.android.ui.contentrendering.adapterextension.TouchThroughExtension
import com.elrito.android.ui.contentrendering.adapterextension.TrackingParamsExtension
import com.elrito.android.ui.contentrendering.adapterextension.WebViewInteractionsExtension
import com.elrito.android.ui.contentrendering.databinding.BlockQuoteBinding
import com.elrito.android.ui.contentrendering.databinding.CnetListicleBinding
import com.elrito.android.ui.contentrendering.databinding.CodesnippetBinding
import com.elrito.android.ui.contentrendering.databinding.ContentIntroAddonBinding
import com.elrito.android.ui.contentrendering.databinding.ContentIntroBinding
import com.elrito.android.ui.contentrendering.databinding.EmptyBinding
import com.elrito.android.ui.contentrendering.databinding.GalleryBinding
import com.elrito.android.ui.contentrendering.databinding.GalleryItemBinding
import com.elrito.android.ui.contentrendering.databinding.GeekboxChartBinding
import com.elrito.android.ui.contentrendering.databinding.Heading1Binding
import com.elrito.android.ui.contentrendering.databinding.Heading2Binding
import com.elrito.android.ui.contentrendering.databinding.Heading3Binding
import com.elrito.android.ui.contentrendering.databinding.Heading4Binding
import com.elrito.android.ui.contentrendering.databinding.Heading5Binding
import com.elrito.android.ui.contentrendering.databinding.Heading6Binding
import com.elrito.android.ui.contentrendering.databinding.IframeBinding
import com.elrito.android.ui.contentrendering.databinding.ImageBinding
import com.elrito.android.ui.contentrendering.databinding.LeadButtonBinding
import com.elrito.android.ui.contentrendering.databinding.LivestreamBinding
import com.elrito.android.ui.contentrendering.databinding.OrderedListBinding
import com.elrito.android.ui.contentrendering.databinding.ParagraphBinding
import com.elrito.android.ui.contentrendering.databinding.PerfChartBinding
import com.elrito.android.ui.contentrendering.databinding.PodcastBinding
import com.elrito.android.ui.contentrendering.databinding.PullQuoteBinding
import com.elrito.android.ui.contentrendering.databinding.ReviewBinding
import com.elrito.android.ui.contentrendering.databinding.ReviewShortcodeBinding
import com.elrito.android.ui.contentrendering.databinding.TwitterTweetBinding
import com.elrito.android.ui.contentrendering.databinding.UnorderedListBinding
import com.elrito.android.ui.contentrendering.databinding.VerticalSpaceBinding
import com.elrito.android.ui.contentrendering.databinding.VideoBinding
import com.elrito.android.ui.contentrendering.databinding.YoutubeVideoBinding
import com.elrito.android.ui.contentrendering.viewholder.BlockQuoteViewHolder
import com.elrito.android.ui.contentrendering.viewholder.CnetListicleViewHolder
import com.elrito.android.ui.contentrendering.viewholder.CodesnippetViewHolder
import com.elrito.android.ui.contentrendering.viewholder.ContentIntroAddonViewHolder
import com.elrito.android.ui.contentrendering.viewholder.ContentIntroViewHolder
import com.elrito.android.ui.contentrendering.viewholder.EmptyViewHolder
import com.elrito.android.ui.contentrendering.viewholder.GalleryItemViewHolder
import com.elrito.android.ui.contentrendering.viewholder.GalleryViewHolder
import com.elrito.android.ui.contentrendering.viewholder.GeekboxChartViewHolder
import com.elrito.android.ui.contentrendering.viewholder.Heading1ViewHolder
import com.elrito.android.ui.contentrendering.viewholder.Heading2ViewHolder
import com.elrito.android.ui.contentrendering.viewholder.Heading3ViewHolder
import com.elrito.android.ui.contentrendering.viewholder.Heading4ViewHolder
import com.elrito.android.ui.contentrendering.viewholder.Heading5ViewHolder
import com.elrito.android.ui.contentrendering.viewholder.Heading6ViewHolder
import com.elrito.android.ui.contentrendering.viewholder.IFrameViewHolder
import com.elrito.android.ui.contentrendering.viewholder.ImageViewHolder
import com.elrito.android.ui.contentrendering.viewholder.LeadButtonViewHolder
import com.elrito.android.ui.contentrendering.viewholder.LivestreamViewHolder
import com.elrito.android.ui.contentrendering.viewholder.OrderedListViewHolder
import com.elrito.android.ui.contentrendering.viewholder.ParagraphViewHolder
import com.elrito.android.ui.contentrendering.viewholder.PerfChartViewHolder
import com.elrito.android.ui.contentrendering.viewholder.PodCastViewHolder
import com.elrito.android.ui.contentrendering.viewholder.PullQuoteViewHolder
import com.elrito.android.ui.contentrendering.viewholder.ReviewShortcodeViewHolder
import com.elrito.android.ui.contentrendering.viewholder.ReviewViewHolder
import com.elrito.android.ui.contentrendering.viewholder.TwitterTweetViewHolder
import com.elrito.android.ui.contentrendering.viewholder.UnorderedListViewHolder
import com.elrito.android.ui.contentrendering.viewholder.VerticalSpaceViewHolder
import com.elrito.android.ui.contentrendering.viewholder.VideoViewHolder
import com.elrito.android.ui.contentrendering.viewholder.YoutubeVideoViewHolder
import com.elrito.android.ui.contentrendering.viewmodel.BlockQuoteViewModel
import com.elrito.android.ui.contentrendering.viewmodel.CnetListicleViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ContentViewModel
import com.elrito.android.ui.contentrendering.viewmodel.GalleryItemViewModel
import com.elrito.android.ui.contentrendering.viewmodel.GalleryViewModel
import com.elrito.android.ui.contentrendering.viewmodel.GeekboxChartViewModel
import com.elrito.android.ui.contentrendering.viewmodel.HeadingViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ImageViewModel
import com.elrito.android.ui.contentrendering.viewmodel.LeadButtonViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ListViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ParagraphViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PerfChartViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PodCastViewModel
import com.elrito.android.ui.contentrendering.viewmodel.PullQuoteViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ReviewShortcodeViewModel
import com.elrito.android.ui.contentrendering.viewmodel.ReviewViewModel
import com.elrito.android.ui.contentrendering.viewmodel.TwitterTweetViewModel
import com.elrito.android.ui.contentrendering.viewmodel.VideoViewModel
import com.elrito.android.ui.contentrendering.viewmodel.WebViewViewModel
import com.elrito.android.ui.contentrendering.viewmodel.YoutubeVideoViewModel
import com.elrito.android.ui.databinding.recyclerview.BindingRecyclerViewAdapter
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.view.recyclerview.VisibilityTracker
import com.elrito.android.ui.widget.ContentScrollListener

/**
 * Adapter - [BindingRecyclerViewAdapter] for rendering contents. Supports two customizations methods:
 * - [Extension]s
 * - [Delegation][Delegate]
 *
 * **Note:** Know both options to make sure the best choice for your use case
 *
 * @property adapterData <[ViewModel], [String]> Pair of viewmodel to display and optional viewholder class name. Be mindful that [ViewModel] and [String] are only nullable when handling this object internally.
 * @property delegate [Delegate] to provide additional custom logic to [Adapter] logic
 * @property extensions Collection of [Extension]s to add reusable logic to [Adapter]
 */
open class Adapter(
    open val adapterData: List<Pair<out ViewModel?, String?>>,
    open val delegate: Delegate? = null,
    open val extensions: Set<Extension>? = null
) : BindingRecyclerViewAdapter() {

    /**
     * A single tracker is shared by the whole adapter. It is registered as a scroll listener in
     * onAttachedToRecyclerView and removed in onDetachedFromRecyclerView, so it only gets scroll
     * events while the adapter is attached. If the adapter is attached to several RecyclerViews at
     * once, this one instance listens to all of them.
     */
    val visibilityTracker = VisibilityTracker()

    /**
     * Companion of [Adapter]
     */
    companion object {
        // The Extension and Delegate default methods log under this tag with ".Extension" or
        // ".Delegate" appended, so one prefix filters every verbose log of this adapter.
        private const val TAG = "Adapter"

        /**
         * Provides default [Extension]s for [Adapter]
         *
         * @param scrollListener The [ContentScrollListener] to be used
         * @param contentInteractionHandler [ContentInteractionViewHolder.Handler]
         * @param linkMovementMethod [LinkHandlingExtension.LinkMovementMethod]
         * @param trackingParams @see [TrackingParamsExtension]
         * @param pageEventHandler @see [WebViewInteractionsViewHolder.Handler]
         * @param touchEventHandler @see [WebViewInteractionsViewHolder.Handler]
         * @param extensions Set of additional [Extension]s to add to the default ones
         * @return [Set] of [Extension]s
         */
        fun defaultExtensions(
            scrollListener: ContentScrollListener? = null,
            contentInteractionHandler: ContentInteractionViewHolder.Handler? = null,
            linkMovementMethod: LinkHandlingExtension.LinkMovementMethod? = null,
            trackingParams: Map<String, Any>? = null,
            pageEventHandler: WebViewInteractionsViewHolder.Handler? = null,
            touchEventHandler: WebViewInteractionsViewHolder.Handler? = null,
            extensions: Set<Extension>? = null
        ): Set<Extension> =
            mutableSetOf<Extension>(
                MediaExtension(),
                ActivityStateExtension()
            ).apply {
                // MediaExtension and ActivityStateExtension are always in the returned set. The
                // media and activity-state methods look them up with firstOrNull and skip the
                // extension call when a non-null extension set lacks them. A null set
                // simply skips the lookup.
                scrollListener?.let { add(TouchThroughExtension(it)) }
                // mutableSetOf keeps insertion order, so the adapter notifies extensions in the
                // order they are added here: media, activity state, the optional ones, then the
                // caller's extras. An optional extension is added only when its argument is
                // non-null.
                contentInteractionHandler?.let { add(ContentInteractionExtension(it)) }
                // The link movement method is wrapped as given; a null argument just leaves link
                // handling out of the set.
                linkMovementMethod?.let { add(LinkHandlingExtension(it)) }
                // Only null skips this extension. An empty tracking map still creates a
                // TrackingParamsExtension.
                trackingParams?.let { add(TrackingParamsExtension(it)) }
                // The web-view extension needs both handlers. If only one of them is passed, no
                // WebViewInteractionsExtension is added and that handler is not used anywhere.
                if (pageEventHandler != null && touchEventHandler != null) {
                    add(WebViewInteractionsExtension(pageEventHandler, touchEventHandler))
                }
                // Caller extras are added last. Because the result is a Set, an extra that is
                // equal to an element already present is not added again. An extra of the same
                // class as a default one, for example a second MediaExtension that is not equal,
                // comes after the default, so the firstOrNull lookups in the media and activity
                // methods still pick the default.
                extensions?.let { addAll(it) }
            }
    }

    /**
     * Creates a holder in three stages. First the delegate may return its own holder. Otherwise
     * the view type is turned back into a holder class name and matched against the built-in
     * holders, each inflating its binding without attaching it to the parent. Any unknown name,
     * including the null that getViewHolderClassName returns for an out-of-range index such as -1,
     * falls to the else branch and gives an EmptyViewHolder. Every holder, whoever built it, is
     * then announced to the extensions and after that to the delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        // The inflater is taken from the parent's context, so inflated layouts resolve resources
        // and theme attributes against that context.
        val layoutInflater = LayoutInflater.from(parent.context)
        // The delegate is asked first, so it can take over any view type, including ones the
        // built-in list also handles. A null delegate or a null return falls through to the
        // built-in holders.
        val delegateCreatedViewHolder =
            delegate?.createViewHolder(this, viewType, layoutInflater, parent)

        // run only executes when the delegate produced nothing; apply then acts on whichever
        // holder came out, built-in or delegate-made.
        return (delegateCreatedViewHolder ?: run {
            // Names are compared with ::class.java.simpleName, while viewTypeMap keys are string
            // literals, so the two must stay spelled the same or the holder renders as
            // EmptyViewHolder. Example: with the default keys, view type 19 gives
            // "ParagraphViewHolder" and inflates ParagraphBinding. Index 0, "EmptyViewHolder", is
            // not listed and is served by the else branch. So is any delegate-only name the
            // delegate did not create itself.
            when (getViewHolderClassName(viewType)) {
                (VerticalSpaceViewHolder::class.java.simpleName) -> VerticalSpaceBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { VerticalSpaceViewHolder(this) }
                (ContentIntroViewHolder::class.java.simpleName) -> ContentIntroBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { ContentIntroViewHolder(this) }
                (ContentIntroAddonViewHolder::class.java.simpleName) -> ContentIntroAddonBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { ContentIntroAddonViewHolder(this) }
                (GalleryItemViewHolder::class.java.simpleName) -> GalleryItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { GalleryItemViewHolder(this) }
                (ReviewViewHolder::class.java.simpleName) -> ReviewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { ReviewViewHolder(this) }
                (BlockQuoteViewHolder::class.java.simpleName) -> BlockQuoteBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { BlockQuoteViewHolder(this) }
                (CnetListicleViewHolder::class.java.simpleName) -> CnetListicleBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { CnetListicleViewHolder(this) }
                (GalleryViewHolder::class.java.simpleName) -> GalleryBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { GalleryViewHolder(this) }
                (GeekboxChartViewHolder::class.java.simpleName) -> GeekboxChartBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { GeekboxChartViewHolder(this) }
                (Heading1ViewHolder::class.java.simpleName) -> Heading1Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { Heading1ViewHolder(this) }
                (Heading2ViewHolder::class.java.simpleName) -> Heading2Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { Heading2ViewHolder(this) }
                (Heading3ViewHolder::class.java.simpleName) -> Heading3Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { Heading3ViewHolder(this) }
                (Heading4ViewHolder::class.java.simpleName) -> Heading4Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { Heading4ViewHolder(this) }
                (Heading5ViewHolder::class.java.simpleName) -> Heading5Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { Heading5ViewHolder(this) }
                (Heading6ViewHolder::class.java.simpleName) -> Heading6Binding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { Heading6ViewHolder(this) }
                (ImageViewHolder::class.java.simpleName) -> ImageBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { ImageViewHolder(this) }
                (LeadButtonViewHolder::class.java.simpleName) -> LeadButtonBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { LeadButtonViewHolder(this) }
                (OrderedListViewHolder::class.java.simpleName) -> OrderedListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { OrderedListViewHolder(this) }
                (ParagraphViewHolder::class.java.simpleName) -> ParagraphBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { ParagraphViewHolder(this) }
                (PerfChartViewHolder::class.java.simpleName) -> PerfChartBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { PerfChartViewHolder(this) }
                (PodCastViewHolder::class.java.simpleName) -> PodcastBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { PodCastViewHolder(this) }
                (PullQuoteViewHolder::class.java.simpleName) -> PullQuoteBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { PullQuoteViewHolder(this) }
                (ReviewShortcodeViewHolder::class.java.simpleName) -> ReviewShortcodeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { ReviewShortcodeViewHolder(this) }
                (TwitterTweetViewHolder::class.java.simpleName) -> TwitterTweetBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { TwitterTweetViewHolder(this) }
                (UnorderedListViewHolder::class.java.simpleName) -> UnorderedListBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { UnorderedListViewHolder(this) }
                (VideoViewHolder::class.java.simpleName) -> VideoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { VideoViewHolder(this) }
                (YoutubeVideoViewHolder::class.java.simpleName) -> YoutubeVideoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { YoutubeVideoViewHolder(this) }
                (CodesnippetViewHolder::class.java.simpleName) -> CodesnippetBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { CodesnippetViewHolder(this) }
                (IFrameViewHolder::class.java.simpleName) -> IframeBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { IFrameViewHolder(this) }
                (LivestreamViewHolder::class.java.simpleName) -> LivestreamBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                    .run { LivestreamViewHolder(this) }
                else -> EmptyBinding.inflate(layoutInflater, parent, false)
                    .run { EmptyViewHolder(this) }
            }
        }).apply {
            // Extensions hear of the new holder before the delegate does, in the set's iteration
            // order. This also runs for holders the delegate created itself.
            extensions?.forEach { it.didCreateViewHolder(this@Adapter, this) }
            // The delegate is told last, after every extension has seen the holder.
            delegate?.didCreateViewHolder(this@Adapter, this)
        }
    }

    /**
     * The count is the raw list size and no item is filtered out. A pair whose holder name is not
     * in the map still takes a row and, unless the delegate creates a holder for view type -1,
     * shows as an EmptyViewHolder.
     */
    override fun getItemCount(): Int = adapterData.size

    /**
     * Returns the index of a holder class name in viewTypeMap's key order, which
     * onCreateViewHolder maps back through getViewHolderClassName. An explicit holder name is
     * looked up directly. Otherwise the view model's simple class name is matched against the
     * map's values, and the first key with that value wins. Example: (HeadingViewModel, null)
     * gives 10, Heading1ViewHolder; (HeadingViewModel, "Heading3ViewHolder") gives 12; a name not
     * in the map gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        // The second element picks the lookup. It also lets one view model class be shown by
        // different holders, as the heading and list holders are.
        val viewHolderClassName = adapterData[position].second

        // viewTypeMap is a getter that builds a new map on every access, so this lookup and the
        // log line below each build it again, delegate entries included.
        return if (viewHolderClassName != null) {
            // Default keys keep their place even when the delegate overrides their value. Delegate
            // keys that are new are appended after LivestreamViewHolder at index 30, so the first
            // delegate-only holder gets view type 31.
            viewTypeMap.keys.indexOf(viewHolderClassName) // Looks up by ViewHolder class name
        } else {
            // Values of viewTypeMap are ViewModel class names
            viewTypeMap.values.indexOf((adapterData[position].first as ViewModel).javaClass.simpleName) // Tries to retrieve by ViewModel Class Name, will return -1 if not found
        }.also { viewTypeIndex ->
            // Logging
            Log.v(
                TAG,
                "getItemViewType -> position: $position | viewTypeIndex: $viewTypeIndex | viewHolder: ${
                    if (viewTypeIndex != -1) viewTypeMap.keys.toList()[viewTypeIndex] else null
                }"
            )
        }
    }

    /**
     * Extensions see the holder first, before any data is bound. Then the delegate may bind it and
     * return true to skip the built-in binding. A null delegate yields null, which is not true, so
     * the built-in binding runs. Finally the delegate is told binding is done, whoever did it.
     * Holders with no branch below, such as EmptyViewHolder, VerticalSpaceViewHolder and
     * delegate-made holders the delegate did not bind, get no data here.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {

        // Extensions Handling
        extensions?.forEach { it.didBindViewHolder(this, holder, position) }

        // Delegate Handling

        if (delegate?.bindViewHolder(this, holder, position) != true) {

            // Internal Bind View Holder Handling (if Delegate did not bind)
            when (holder) {
                is ContentIntroViewHolder -> {
                    // Each cast requires the item at this position to be of the view model type
                    // the holder binds; any other type makes the cast throw ClassCastException.
                    // Both content intro holders take a ContentViewModel, matching their shared
                    // value in viewTypeMap. Without a holder name the value lookup resolves to
                    // ContentIntroViewHolder at index 2.
                    holder.bind(adapterData[position].first as ContentViewModel)
                }
                is ContentIntroAddonViewHolder -> {
                    holder.bind(adapterData[position].first as ContentViewModel)
                }
                is GalleryItemViewHolder -> {
                    // A gallery item needs a GalleryItemViewModel, while the gallery holder below
                    // needs a GalleryViewModel; the two are separate rows with separate view
                    // types.
                    holder.bind(adapterData[position].first as GalleryItemViewModel)
                }
                is ReviewViewHolder -> {
                    holder.bind(adapterData[position].first as ReviewViewModel)
                }
                is BlockQuoteViewHolder -> {
                    holder.bind(adapterData[position].first as BlockQuoteViewModel)
                }
                is CnetListicleViewHolder -> {
                    holder.bind(adapterData[position].first as CnetListicleViewModel)
                }
                is GalleryViewHolder -> {
                    holder.bind(adapterData[position].first as GalleryViewModel)
                }
                is GeekboxChartViewHolder -> {
                    holder.bind(adapterData[position].first as GeekboxChartViewModel)
                }
                is Heading1ViewHolder -> {
                    // All six heading holders bind the same HeadingViewModel. Which one is used
                    // depends on the holder name in the pair, since the value lookup alone always
                    // resolves to Heading1ViewHolder.
                    holder.bind(adapterData[position].first as HeadingViewModel)
                }
                is Heading2ViewHolder -> {
                    holder.bind(adapterData[position].first as HeadingViewModel)
                }
                is Heading3ViewHolder -> {
                    holder.bind(adapterData[position].first as HeadingViewModel)
                }
                is Heading4ViewHolder -> {
                    holder.bind(adapterData[position].first as HeadingViewModel)
                }
                is Heading5ViewHolder -> {
                    holder.bind(adapterData[position].first as HeadingViewModel)
                }
                is Heading6ViewHolder -> {
                    holder.bind(adapterData[position].first as HeadingViewModel)
                }
                is ImageViewHolder -> {
                    holder.bind(adapterData[position].first as ImageViewModel)
                }
                is LeadButtonViewHolder -> {
                    holder.bind(adapterData[position].first as LeadButtonViewModel)
                }
                is OrderedListViewHolder -> {
                    // Ordered and unordered lists share ListViewModel. Without an explicit holder
                    // name, lookup by view model picks OrderedListViewHolder at index 18, never
                    // UnorderedListViewHolder at 25.
                    holder.bind(adapterData[position].first as ListViewModel)
                }
                is ParagraphViewHolder -> {
                    holder.bind(adapterData[position].first as ParagraphViewModel)
                }
                is PerfChartViewHolder -> {
                    holder.bind(adapterData[position].first as PerfChartViewModel)
                }
                is PodCastViewHolder -> {
                    holder.bind(adapterData[position].first as PodCastViewModel)
                }
                is PullQuoteViewHolder -> {
                    holder.bind(adapterData[position].first as PullQuoteViewModel)
                }
                is ReviewShortcodeViewHolder -> {
                    holder.bind(adapterData[position].first as ReviewShortcodeViewModel)
                }
                is TwitterTweetViewHolder -> {
                    holder.bind(adapterData[position].first as TwitterTweetViewModel)
                }
                is UnorderedListViewHolder -> {
                    holder.bind(adapterData[position].first as ListViewModel)
                }
                is VideoViewHolder -> {
                    holder.bind(adapterData[position].first as VideoViewModel)
                }
                is YoutubeVideoViewHolder -> {
                    holder.bind(adapterData[position].first as YoutubeVideoViewModel)
                }
                is CodesnippetViewHolder -> {
                    // The three web-view holders share WebViewViewModel. Lookup by view model
                    // alone gives CodesnippetViewHolder at index 28, so iframe and livestream rows
                    // need their holder name in the pair.
                    holder.bind(adapterData[position].first as WebViewViewModel)
                }
                is IFrameViewHolder -> {
                    holder.bind(adapterData[position].first as WebViewViewModel)
                }
                is LivestreamViewHolder -> {
                    holder.bind(adapterData[position].first as WebViewViewModel)
                }
            }
        }

        // Delegate Handling
        delegate?.didBindViewHolder(this, holder, position)
    }

    /**
     * Window attachment is forwarded only to extensions; the delegate has no hook for it.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        // super runs before the extensions, so they see the holder after the base adapter has
        // handled the event.
        super.onViewAttachedToWindow(holder)

        // Logging
        Log.v(TAG, "onViewAttachedToWindow -> holder: $holder")

        // Extensions Handling
        extensions?.forEach { it.didViewAttachToWindow(this, holder) }
    }

    /**
     * Detachment mirrors attachment: the base adapter first, then every extension in set order,
     * and no delegate call.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        super.onViewDetachedFromWindow(holder)

        // Logging
        Log.v(TAG, "onViewDetachedFromWindow -> holder: $holder")

        // Extensions Handling
        extensions?.forEach { it.didViewDetachFromWindow(this, holder) }
    }

    /**
     * Recycling is passed to extensions after the base adapter, so an extension can release
     * per-holder resources once the holder is about to be reused for another position.
     */
    override fun onViewRecycled(holder: BindingViewHolder) {
        super.onViewRecycled(holder)

        // Logging
        Log.v(TAG, "onViewRecycled -> holder: $holder")

        // Extensions Handling
        extensions?.forEach { it.didRecycledViewHolder(this, holder) }
    }

    /**
     * Registers the shared visibilityTracker for scroll events and then lets extensions hook the
     * RecyclerView. onDetachedFromRecyclerView undoes this in the same order.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Logging
        Log.v(TAG, "onAttachedToRecyclerView -> recyclerView: $recyclerView")

        // VisibilityTracker Handling
        recyclerView.addOnScrollListener(visibilityTracker)

        // Extensions Handling
        extensions?.forEach { it.didAttachedToRecyclerView(this, recyclerView) }
    }

    /**
     * Removing the same tracker instance that was added stops it from getting scroll events from
     * this RecyclerView. Extensions are told after the listener is gone.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Logging
        Log.v(TAG, "onDetachedFromRecyclerView -> recyclerView: $recyclerView")

        // VisibilityTracker Handling
        recyclerView.removeOnScrollListener(visibilityTracker)

        // Extensions Handling
        extensions?.forEach { it.didDetachedFromRecyclerView(this, recyclerView) }
    }

    /**
     * Destroys all media
     */
    fun destroyMedia() {

        // Logging
        Log.v(TAG, "destroyMedia")

        // Extensions Handling
        extensions?.firstOrNull { it is MediaExtension }?.run {
            (this as? MediaExtension)?.destroyMedia()
        }

        // Delegate Handling
        delegate?.destroyMedia(this)
    }

    /**
     * To pause media
     *
     * @param ignoreBackgroundPlayable Whether background playable media should be ignored
     */
    fun pauseMedia(ignoreBackgroundPlayable: Boolean = false) {

        // Logging
        Log.v(TAG, "pauseMedia -> ignoreBackgroundPlayable: $ignoreBackgroundPlayable")

        // Extensions Handling
        extensions?.firstOrNull { it is MediaExtension }?.run {
            (this as? MediaExtension)?.pauseMedia(ignoreBackgroundPlayable)
        }

        // Delegate Handling
        delegate?.pauseMedia(this, ignoreBackgroundPlayable)
    }

    /**
     * To play media
     */
    fun playMedia() {

        // Logging
        Log.v(TAG, "playMedia")

        // Extensions Handling
        extensions?.firstOrNull { it is MediaExtension }?.run {
            (this as? MediaExtension)?.playMedia()
        }

        // Delegate Handling
        delegate?.playMedia(this)
    }

    /**
     * Notifies when the activity is paused
     */
    fun onActivityPaused() {

        // Logging
        Log.v(TAG, "onActivityPaused")

        // Extensions Handling
        extensions?.firstOrNull { it is ActivityStateExtension }?.run {
            (this as? ActivityStateExtension)?.onActivityPaused()
        }

        // Delegate Handling
        delegate?.onActivityPaused(this)
    }

    /**
     * Notifies when the activity resumes
     */
    fun onActivityResumed() {

        // Logging
        Log.v(TAG, "onActivityResumed")

        // Extensions Handling
        extensions?.firstOrNull { it is ActivityStateExtension }?.run {
            (this as? ActivityStateExtension)?.onActivityResumed()
        }

        // Delegate Handling
        delegate?.onActivityResumed(this)
    }

    /**
     * For retrieving a [Extension] from [Adapter]
     *
     * @return the first [Extension] of type [T], or null when there are no extensions
     * @throws NoSuchElementException when no [Extension] of type [T] is contained
     */
    private inline fun <reified T : Extension> getExtension() = extensions?.first { it is T } as? T

    /**
     * For retrieving a [ViewModel] from [Adapter]
     *
     * @return the [ViewModel] at [position] cast to [T]
     */
    inline fun <reified T : ViewModel?> getViewModel(position: Int) =
        adapterData[position].first as T

    /**
     * ViewHolder class names mapped to the ViewModel class names they render, extended by the [Delegate]'s map
     */
    open val viewTypeMap: Map<String, String?>
        get() = mapOf(
            "EmptyViewHolder" to "EmptyViewModel",
            "VerticalSpaceViewHolder" to "VerticalSpaceViewModel",
            "ContentIntroViewHolder" to "ContentViewModel",
            "ContentIntroAddonViewHolder" to "ContentViewModel",
            "GalleryItemViewHolder" to "GalleryItemViewModel",
            "ReviewViewHolder" to "ReviewViewModel",
            "BlockQuoteViewHolder" to "BlockQuoteViewModel",
            "CnetListicleViewHolder" to "CnetListicleViewModel",
            "GalleryViewHolder" to "GalleryViewModel",
            "GeekboxChartViewHolder" to "GeekboxChartViewModel",
            "Heading1ViewHolder" to "HeadingViewModel",
            "Heading2ViewHolder" to "HeadingViewModel",
            "Heading3ViewHolder" to "HeadingViewModel",
            "Heading4ViewHolder" to "HeadingViewModel",
            "Heading5ViewHolder" to "HeadingViewModel",
            "Heading6ViewHolder" to "HeadingViewModel",
            "ImageViewHolder" to "ImageViewModel",
            "LeadButtonViewHolder" to "LeadButtonViewModel",
            "OrderedListViewHolder" to "ListViewModel",
            "ParagraphViewHolder" to "ParagraphViewModel",
            "PerfChartViewHolder" to "PerfChartViewModel",
            "PodCastViewHolder" to "PodCastViewModel",
            "PullQuoteViewHolder" to "PullQuoteViewModel",
            "ReviewShortcodeViewHolder" to "ReviewShortcodeViewModel",
            "TwitterTweetViewHolder" to "TwitterTweetViewModel",
            "UnorderedListViewHolder" to "ListViewModel",
            "VideoViewHolder" to "VideoViewModel",
            "YoutubeVideoViewHolder" to "YoutubeVideoViewModel",
            "CodesnippetViewHolder" to "WebViewViewModel",
            "IFrameViewHolder" to "WebViewViewModel",
            "LivestreamViewHolder" to "WebViewViewModel"
        ).plus(
            delegate?.viewTypeMap ?: emptyMap()
        )

    /**
     * @return the ViewHolder class name for the given view type index, or null when out of range
     */
    fun getViewHolderClassName(position: Int): String? = viewTypeMap.keys.toList().getOrNull(position)

    /**
     * Interface for adding reusable logic as extension into [Adapter]. When implementing prefer overriding only the methods needed and don't forget to call `super`!
     */
    interface Extension {
        /** @see [RecyclerView.Adapter.onAttachedToRecyclerView] */
        @CallSuper
        fun didAttachedToRecyclerView(adapter: Adapter, recyclerView: RecyclerView) {
            // Every Extension default only logs at verbose level. @CallSuper asks overriders to
            // call super, which keeps that log line.
            Log.v(
                "$TAG.Extension",
                "didAttachedToRecyclerView -> adapter: $adapter | recyclerView: $recyclerView"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onBindViewHolder] */
        @CallSuper
        fun didBindViewHolder(adapter: Adapter, holder: BindingViewHolder, position: Int) {
            // Called before the adapter or delegate binds the view model. On a recycled holder the
            // views may still show the previous item at this point.
            Log.v(
                "$TAG.Extension",
                "didBindViewHolder -> adapter: $adapter | holder: $holder"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onCreateViewHolder] */
        @CallSuper
        fun didCreateViewHolder(adapter: Adapter, holder: BindingViewHolder) {
            // Runs for every holder, built-in or delegate-made, and before the delegate's own
            // didCreateViewHolder.
            Log.v(
                "$TAG.Extension",
                "didCreateViewHolder -> adapter: $adapter | holder: $holder"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onDetachedFromRecyclerView] */
        @CallSuper
        fun didDetachedFromRecyclerView(adapter: Adapter, recyclerView: RecyclerView) {
            // Called after the adapter has removed its visibilityTracker from this RecyclerView.
            Log.v(
                "$TAG.Extension",
                "didDetachedFromRecyclerView -> adapter: $adapter | recyclerView: $recyclerView"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onViewRecycled] */
        @CallSuper
        fun didRecycledViewHolder(adapter: Adapter, holder: BindingViewHolder) {
            // Called after the base adapter's onViewRecycled for the same holder.
            Log.v(
                "$TAG.Extension",
                "didRecycledViewHolder -> adapter: $adapter | holder: $holder"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onViewAttachedToWindow] */
        @CallSuper
        fun didViewAttachToWindow(adapter: Adapter, holder: BindingViewHolder) {
            // Called after the base adapter's onViewAttachedToWindow for the same holder.
            Log.v(
                "$TAG.Extension",
                "didViewAttachToWindow -> adapter: $adapter | holder: $holder"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onViewDetachedFromWindow] */
        @CallSuper
        fun didViewDetachFromWindow(adapter: Adapter, holder: BindingViewHolder) {
            // Called after the base adapter's onViewDetachedFromWindow for the same holder.
            Log.v(
                "$TAG.Extension",
                "didViewDetachFromWindow -> adapter: $adapter | holder: $holder"
            ) // Logging
        }
    }

    /**
     * Interface for delegating logic into [Adapter]. When implementing prefer overriding only the methods needed and don't forget to call `super`!
     */
    interface Delegate {
        /**
         * For having custom viewmodel and viewholder combination OR overriding default combinations
         *
         * @see Adapter.viewTypeMap
         */
        val viewTypeMap: Map<String, String?>
            get() = emptyMap()

        /** @see [Adapter.destroyMedia] */
        @CallSuper
        fun destroyMedia(adapter: Adapter) {
            // Runs after the first MediaExtension in the set, if any, has destroyed its media, and
            // also when there is none.
            Log.v(
                "$TAG.Delegate",
                "destroyMedia -> adapter: $adapter"
            ) // Logging
        }

        /** @see [Adapter.playMedia] */
        @CallSuper
        fun playMedia(adapter: Adapter) {
            // Runs after the first MediaExtension in the set, if any, has resumed playback.
            Log.v(
                "$TAG.Delegate",
                "playMedia -> adapter: $adapter"
            ) // Logging
        }

        /** @see [Adapter.pauseMedia] */
        @CallSuper
        fun pauseMedia(adapter: Adapter, ignoreBackgroundPlayable: Boolean) {
            // ignoreBackgroundPlayable is passed on unchanged from Adapter.pauseMedia, whose
            // default is false, after the MediaExtension got the same value.
            Log.v(
                "$TAG.Delegate",
                "pauseMedia -> adapter: $adapter | ignoreBackgroundPlayable: $ignoreBackgroundPlayable"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onCreateViewHolder] */
        @CallSuper
        fun createViewHolder(
            adapter: Adapter,
            viewType: Int,
            layoutInflater: LayoutInflater,
            parent: ViewGroup?
        ): BindingViewHolder? {
            // parent is declared nullable here, but onCreateViewHolder always passes the non-null
            // ViewGroup it receives.
            Log.v(
                "$TAG.Delegate",
                "createViewHolder -> adapter: $adapter | viewType: $viewType | layoutInflater: $layoutInflater | parent: $parent"
            ) // Logging

            // Returning null leaves creation to the built-in holders. A non-null holder replaces
            // them for this view type and still goes through every didCreateViewHolder hook.
            return null
        }

        /** @see [RecyclerView.Adapter.onBindViewHolder] */
        @CallSuper
        fun bindViewHolder(adapter: Adapter, holder: BindingViewHolder, position: Int): Boolean {
            // position indexes adapterData, so getViewModel(position) reads the item this holder
            // is being bound to.
            Log.v(
                "$TAG.Delegate",
                "bindViewHolder -> adapter: $adapter | holder: $holder | position: $position"
            ) // Logging
            // false makes the adapter run its built-in binding. Return true only after binding the
            // holder yourself; returning false after a custom bind lets the built-in cast and bind
            // run for that holder type as well.
            return false
        }

        /** @see [RecyclerView.Adapter.onCreateViewHolder] */
        @CallSuper
        fun didCreateViewHolder(adapter: Adapter, holder: BindingViewHolder) {
            // Called for every created holder after all extensions, including holders this
            // delegate did not create.
            Log.v(
                "$TAG.Delegate",
                "didCreateViewHolder -> adapter: $adapter | holder: $holder"
            ) // Logging
        }

        /** @see [RecyclerView.Adapter.onBindViewHolder] */
        @CallSuper
        fun didBindViewHolder(adapter: Adapter, holder: BindingViewHolder, position: Int) {
            // Called after binding is finished, whether bindViewHolder returned true or the
            // built-in branch bound the holder.
            Log.v(
                "$TAG.Delegate",
                "didBindViewHolder -> adapter: $adapter | holder: $holder | position: $position"
            ) // Logging
        }

        /** @see [ActivityStateExtension.onActivityResumed] */
        @CallSuper
        fun onActivityResumed(adapter: Adapter) {
            // Runs after the first ActivityStateExtension in the set, if any, has handled the
            // resume.
            Log.v(
                "$TAG.Delegate",
                "onActivityResumed -> adapter: $adapter"
            ) // Logging
        }

        /** @see [ActivityStateExtension.onActivityPaused] */
        @CallSuper
        fun onActivityPaused(adapter: Adapter) {
            // Runs after the first ActivityStateExtension in the set, if any, has handled the
            // pause.
            Log.v(
                "$TAG.Delegate",
                "onActivityPaused -> adapter: $adapter"
            ) // Logging
        }
    }
}

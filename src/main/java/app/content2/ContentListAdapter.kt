/*
 * Shows a Realm-backed content list in a RecyclerView, with an optional hero row at position 0,
 * Google DFP ad rows keyed by adapter position, and a loading row at the end while more content
 * loads. buildAds asks the AdFactory for ad positions and stores them in viewModels. Every
 * position mapping reads that map: view types, item lookup, row counts and insert notifications.
 * So the map must be rebuilt before the RecyclerView is notified. Realm change sets on the
 * contents collection drive the notifications, and the loading flag adds or removes the last row,
 * while subclasses supply holders and binding for content and hero rows.
 */
package app.content2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import ads.DfpAdViewHolder
import ads.googledfp.SessionSelector
import ads.dfp.AdFactory
import ad.prefetch.AdAwareAdapter
import app.databinding.DealsLoadingItemBinding
import app.paging.CollectionAdapter
import app.shared.EndlessContentLoader
import com.elrito.android.mobileapi.model.Ad
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ads.GoogleDfpAdData
import com.elrito.android.ui.contentrendering.ViewModel
import com.elrito.android.ui.contentrendering.mobileapi.databinding.GoogleDfpBinding
import com.elrito.android.ui.contentrendering.mobileapi.extensions.GoogleDfpAdDataKt
import com.elrito.android.ui.contentrendering.mobileapi.viewmodel.GoogleDfpViewModel
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollection
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.RealmModel
import kotlin.properties.Delegates

/**
 * Rows in adapter positions are the hero at 0 when hasHero, then content rows with ad rows placed
 * at their viewModels keys, then the loading row while isLoadingMore. contents and ads go to
 * CollectionAdapter in that order, and ads is left out when null.
 */
abstract class ContentListAdapter(
    val contents: OrderedRealmCollection<Content>,
    val ads: OrderedRealmCollection<Ad>? = null,
    val extraParams: Map<String, Any>? = null,
    @ColorRes private val backgroundColor: Int? = null,
    private val hasHero: Boolean = false,
    private val adFactory: AdFactory,
    private var dfpAdSession: SessionSelector
) : CollectionAdapter<BindingViewHolder>(listOfNotNull(contents, ads)),
    AdAwareAdapter, EndlessContentLoader.LoadingListener {

    /**
     * The ordinals are the int view types returned by getItemViewType, so reordering the constants
     * changes those ints.
     */
    enum class ViewType {
        Default,
        Hero,
        GoogleDFP,
        LoadingIndicator;

        companion object {
            /**
             * Any int that is not a known ordinal maps to Default.
             */
            fun fromOrdinal(ordinal: Int): ViewType =
                values().firstOrNull { it.ordinal == ordinal } ?: Default
        }
    }

    companion object {
        /**
         * Handles change sets from the contents collection only, since createChangeListener
         * attaches it to no other collection.
         */
        private fun ContentListAdapter.onCollectionChanged(
            collectionChangeSet: OrderedCollectionChangeSet
        ) {
            val deletions = collectionChangeSet.deletions
            val insertions = collectionChangeSet.insertions
            val changes = collectionChangeSet.changes
            val deletionRanges = collectionChangeSet.deletionRanges
            val insertionRanges = collectionChangeSet.insertionRanges
            val changeRanges = collectionChangeSet.changeRanges
            // Verbose log of every field of the change set, with each array joined by "|".
            Log.v(
                "ContentListAdapter", "OrderedRealmCollectionChangeListener -> changeSet:" +
                        "\n * state: ${collectionChangeSet.state}" +
                        "\n * deletions: [${deletions.joinToString("|")}]" +
                        "\n * insertions: [${insertions.joinToString("|")}]" +
                        "\n * changes: [${changes.joinToString("|")}]" +
                        "\n * deletionRanges: [${deletionRanges.joinToString("|")}]" +
                        "\n * insertionRanges: [${insertionRanges.joinToString("|")}]" +
                        "\n * changeRanges: [${changeRanges.joinToString("|")}]" +
                        "\n * error: ${collectionChangeSet.error}\n"
            )
            when (collectionChangeSet.state) {
                // A null state does nothing.
                null -> {
                }
                OrderedCollectionChangeSet.State.INITIAL -> {
                    notifyDataSetChanged()
                }

                OrderedCollectionChangeSet.State.UPDATE -> {
                    // Ads are rebuilt first, so viewModels matches the new content size before
                    // positions are computed below and before rows are rebound.
                    buildAds()

                    // When rows were deleted (replaced in place, or the list replaced by a filter's
                    // resync), the whole list is redrawn instead of notifying ranges: the hero is
                    // attached again and shows the new filters' label, which hides its indicator.
                    if (deletions?.contentEquals(insertions) == true || deletions?.isNotEmpty() == true) {
                        // This branch is also taken when nothing was deleted or inserted, because
                        // two empty arrays are contentEquals. A change-only update therefore
                        // redraws everything.
                        notifyDataSetChanged()
                    } else {
                        // Shift each inserted range past the hero and the ad rows placed before and inside it
                        insertionRanges.forEach {
                            // Example: hasHero is true, ads are at 3 and 8, and the range starts
                            // at 5 with length 4. One ad key lies below 5, so position = 5 + 1 + 1
                            // = 7.
                            val position = it.startIndex +
                                    viewModels.filterKeys { key -> key < it.startIndex }.size +
                                    (if (hasHero) 1 else 0)
                            // Continuing the example, the only key in [7, 11) is 8, so insertCount
                            // = 4 + 1 = 5 and rows 7 to 11 are announced.
                            val insertCount = it.length +
                                    viewModels.filterKeys { key -> key >= position && key < it.length + position }.size
                            notifyItemRangeInserted(position, insertCount)
                        }
                    }
                }

                // Errors are only reported; the RecyclerView gets no notification.
                OrderedCollectionChangeSet.State.ERROR -> {
                    collectionChangeSet.error?.let {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                }
            }
        }
    }

    /**
     * Called by EndlessContentLoader; the isLoadingMore setter announces the row change.
     */
    override fun onLoadingStateChanged(loading: Boolean) {
        isLoadingMore = loading
    }

    /**
     * The checks run in order, so the hero wins at 0 and the loading row wins at the last
     * position, even if an ad key points there.
     */
    override fun getItemViewType(position: Int): Int = when {
        // Hero is first item in list
        hasHero && position == 0 -> ViewType.Hero

        // Check last item for loading
        position == itemCount - 1 && isLoadingMore -> ViewType.LoadingIndicator

        // Check if item is a dfp ad
        viewModels.containsKey(position) -> ViewType.GoogleDFP

        // Fallback to default view type
        else -> ViewType.Default
    }.ordinal

    /**
     * Example: hasHero is true, there are 10 contents, ads is null, and the keys are 3, 8 and 20.
     * The count starts at 11; key 3 raises it to 12 and key 8 to 13. Key 20 lies past 13 and is
     * skipped, giving 13, or 14 while loading.
     */
    override fun resolveViewType(
        viewType: Int,
        collection: OrderedRealmCollection<out RealmModel>
    ): Int {
        // Any view type other than 1 or 2 counts the content rows plus the hero row, and the ad
        // rows when no ads collection (1) counts them: those that fall among the rows counted so far
        // (ads built for a longer list, before a filter, lie past its end). A loading row, when
        // shown, is added to every count.
        val base = when (viewType) {
            1 -> viewModels.size
            2 -> 1
            else -> viewModels.keys.sorted().fold(contents.size + (if (hasHero) 1 else 0)) { rows, at ->
                if (ads == null && at < rows) rows + 1 else rows
            }
        }
        return base + (if (isLoadingMore) 1 else 0)
    }

    override fun createChangeListener(
        viewType: Int,
        collection: OrderedRealmCollection<out RealmModel>
    ): OrderedRealmCollectionChangeListener<OrderedRealmCollection<out RealmModel>>? = when (viewType) {
        // Only type 0 gets a listener; every other type returns null.
        0 -> OrderedRealmCollectionChangeListener { _, changeSet ->
            onCollectionChanged(changeSet)
        }

        else -> null
    }

    /**
     * Shifts the adapter position to an index in the collection before delegating to
     * CollectionAdapter.
     */
    override fun getItem(position: Int): RealmModel = super.getItem(adjustPosition(position))

    /**
     * Example: hasHero is true, ads are at 3 and 8, and the position is 9. Two ad keys lie below
     * 9, so the index is 9 - 2 - 1 = 6.
     */
    open fun adjustPosition(position: Int): Int {
        val adPositionsUnder = viewModels.filterKeys { it < position }.size
        return position - adPositionsUnder - (if (hasHero) 1 else 0)
    }

    /**
     * The callback runs after the new value is stored, and resolveViewType counts the loading row
     * from that value. So itemCount - 1 on the way in and itemCount on the way out both name the
     * last row. An assignment of the same value sends no notification.
     */
    open var isLoadingMore: Boolean by Delegates.observable(initialValue = false) { _, old, new ->
        if (old != new) {
            if (new) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * Ad view models keyed by adapter position, counted with the hero offset; buildAds replaces
     * the whole map.
     */
    var viewModels: Map<Int, ViewModel> = mapOf()

    /**
     * Only DFP view models are exposed, at the same positions; any other view model is left out.
     */
    override fun getAdMap(): Map<Int, app.ads.Ad> =
        viewModels.mapNotNull { (position: Int, viewModel: ViewModel) ->
            when (viewModel) {
                is GoogleDfpViewModel -> position to viewModel.ad
                else -> null
            }
        }.toMap()

    /**
     * Returns no data items.
     */
    override fun getData(): List<Any> = emptyList()

    /**
     * Needs a non-null ads collection and a contents collection that is still valid. Otherwise it
     * only logs and keeps the current map.
     */
    open fun buildAds(ads: OrderedRealmCollection<Ad>? = this.ads) {
        Log.v("ContentListAdapter", "buildAds -> ads: $ads")
        if (ads != null && contents.isValid) {
            Log.v(
                "ContentListAdapter",
                "buildAds -> OLD ad positions: ${viewModels.map { it.key }}"
            )
            // Positions are requested over the full row count, including ads already placed. For
            // example, 20 contents, a hero and 2 ads give 23.
            val adMap = adFactory.generateAds(
                contents.size + (if (hasHero) 1 else 0) + viewModels.size,
                ads,
                extraParams = extraParams
            )

            // Only DFP ad data become view models, each with the current session's parameters;
            // other ad data are dropped.
            val newViewModels = adMap.mapNotNull { (position, adData) ->
                when (adData) {
                    is GoogleDfpAdData -> position to GoogleDfpViewModel(
                        adData.adUnitID,
                        GoogleDfpAdDataKt.getAdSizes(adData),
                        adData.params,
                        dfpAdSession.sessionParams
                    )

                    else -> null
                }
            }.toMap()
            // When the number of ads is unchanged, the old map is kept as it is, even if the
            // factory chose other positions.
            if (newViewModels.size == viewModels.size) return
            viewModels = newViewModels
            Log.v(
                "ContentListAdapter",
                "buildAds -> NEW ad positions: ${adMap.map { it.key }}"
            )
        } else Log.v("ContentListAdapter", "buildAds -> ads: NONE")
    }

    /**
     * Set on attach to a RecyclerView and used to inflate the ad and loading rows.
     */
    var context: Context? = null
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        // Builds ads on attach, so ad positions are in the map once view types are asked for.
        buildAds()
    }

    /**
     * Called for every view type other than GoogleDFP and LoadingIndicator, such as Default and
     * Hero.
     */
    abstract fun createViewHolder(parent: ViewGroup?, viewType: ViewType): BindingViewHolder
    /**
     * Returns true when it bound the holder itself. False leaves ad holders to the binding in
     * onBindViewHolder.
     */
    abstract fun bindSpecial(holder: BindingViewHolder?, position: Int): Boolean

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val bound = bindSpecial(holder, position)
        // The cast expects a GoogleDfpViewModel in viewModels at this position.
        if (!bound && holder is DfpAdViewHolder) {
            holder.bind(viewModels[position] as GoogleDfpViewModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        when (ViewType.fromOrdinal(viewType)) {
            // Ad holders get the optional background color.
            ViewType.GoogleDFP -> DfpAdViewHolder(
                binding = GoogleDfpBinding.inflate(LayoutInflater.from(context), parent, false),
                backgroundColor = backgroundColor
            )

            // The loading row has nothing of its own to bind.
            ViewType.LoadingIndicator -> LoadingViewHolder(
                binding = DealsLoadingItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
            )

            else -> createViewHolder(parent, ViewType.fromOrdinal(viewType))
        }

    /**
     * Attach, detach and recycle events reach the holder after the adapter's own handling.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BindingViewHolder) {
        // The qualified call picks CollectionAdapter's implementation among the supertypes.
        super<CollectionAdapter>.onViewDetachedFromWindow(holder)
        holder.onDetachedFromWindow()
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        super<CollectionAdapter>.onViewRecycled(holder)
        holder.onRecycled()
    }

    /**
     * Holder for the loading row; it adds nothing to BindingViewHolder.
     */
    class LoadingViewHolder(
        override val binding: DealsLoadingItemBinding
    ) : BindingViewHolder(binding)
}

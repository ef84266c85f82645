/*
 * Bottom-sheet dialog that lists news filters in a two-column grid and applies the user's
 * selection. show passes tracking context data through arguments and sets a listener. onCreate
 * reads that data back. onCreateView resets the shared NewsFilterContext, builds the adapter from
 * its filters and tracks one impression. The item holders edit the same injected
 * NewsFilterContext. The apply button commits it, records and dispatches tracking, forces a full
 * sync, notifies the listener and dismisses the sheet.
 */
package app.news

import app.analytics.ErrorEvent2
import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents.ActionTag
import app.analytics.AnalyticsEvents.DataKey
import app.analytics.AnalyticsEvents.ActionType
import app.analytics.AnalyticsEvents.InteractionType
import app.analytics.TagQueryRegistry
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sync.RealmApiClient
import app.shared.BundleMapKt
import com.elrito.cnet.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.NewsFilterItemBinding
import app.databinding.NewsFiltersBinding
import app.newsfilter.NewsFilterContext
import base.BaseBottomSheetDialogFragment
import javax.inject.Inject
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

class NewsFilterBottomSheet : BaseBottomSheetDialogFragment(), ContextDataProvider {

    interface Listener {
        fun onFilterApplied()
    }

    /**
     * The listener is a plain field set by show and is not stored in arguments, so a sheet
     * recreated from saved state has it null.
     */
    var listener: Listener? = null

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            newsListTopItemViewHolderDelegate: Listener,
            contextData: ContextData
        ) {
            // The tag lookup stops a second sheet from being added while one is already present
            // under "filter_dialog".
            if (fragmentManager.findFragmentByTag("filter_dialog") == null) {
                NewsFilterBottomSheet().apply {
                    arguments = Bundle().apply {
                        BundleMapKt.putJsonMap(this, "filter_context_data", contextData)
                    }
                    listener = newsListTopItemViewHolderDelegate
                    show(fragmentManager.beginTransaction(), "filter_dialog")
                }
            }
        }
    }

    @Inject internal lateinit var newsFilterContext: NewsFilterContext
    @Inject internal lateinit var mobileAPIClient: RealmApiClient
    @Inject internal lateinit var tagQueryProvider: TagQueryRegistry
    @Inject internal lateinit var trackingContext: TrackingContext
    private lateinit var filterContextData: ContextData
    override val contextData: ContextData
        get() = filterContextData

    lateinit var binding: NewsFiltersBinding

    /**
     * Set to false when the fragment is recreated from saved state, so the impression is sent only
     * on first creation.
     */
    private var shouldTrack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            shouldTrack = false
        }
        // Falls back to empty ContextData when there are no arguments or the key yields null.
        filterContextData = arguments?.let { BundleMapKt.getJsonMap(it, "filter_context_data") } ?: ContextData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsFiltersBinding.inflate(inflater, container, false).apply {
            filtersList.layoutManager = GridLayoutManager(requireContext(), 2)
            // reset runs before FilterAdapter is built, because the adapter reads
            // newsFilterContext.filters when it is constructed.
            newsFilterContext.reset()
            filtersList.adapter = FilterAdapter()
            applyButton.setOnClickListener { view -> onApplyClicked(view) }
            // Registered in onCreateView, before the dialog is shown, so the listener fires when
            // it appears.
            dialog?.setOnShowListener { di -> clearSheetBackground(di) }
        }
        trackImpression()

        return binding.root
    }

    private fun trackImpression() {
        // Guards against filterContextData not yet being assigned, and against repeat tracking
        // after recreation.
        if (this::filterContextData.isInitialized && shouldTrack) {
            // The page-view GUID is dropped from a copy, and tap and interaction keys are added
            // before dispatch.
            ContextData(filterContextData.copyValues() - DataKey.PageViewGUID.toString()).apply {
                put(DataKey.CustomLink.toString(), ActionType.Tap.toString())
                put(DataKey.Interaction.toString(), ActionTag.NewsFilterBottomFragment.toString())
                trackingContext.dispatch(ErrorEvent2::class.java, this)
            }
        }
    }

    private fun onApplyClicked(view: View) {
        // commit runs first; the selected count, the tracking event, the forced sync and the
        // listener all come after it.
        newsFilterContext.commit()
        tagQueryProvider.addTagQuery(InteractionType.NewsFilters, null, newsFilterContext.getSelectedCount().toString(), null)
        // Unlike the impression, this event carries the full context data, GUID included.
        ErrorNode::class.java.run { trackingContext.dispatch(this, filterContextData) }
        mobileAPIClient.syncAll(forceRefresh = true)
        listener?.onFilterApplied()
        dialog?.dismiss()
    }

    private fun clearSheetBackground(dialog: DialogInterface) {
        // The cast assumes the dialog is a BottomSheetDialog; if the design_bottom_sheet container
        // is not found, nothing changes.
        BottomSheetDialog::class.java.run {
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
                background = null
            }
        }
    }

    inner class FilterAdapter : RecyclerView.Adapter<NewsFilterViewHolder>() {
        /**
         * The filter collection is captured once, and both binding and item count use that same
         * reference.
         */
        private val filters = newsFilterContext.filters

        override fun onBindViewHolder(holder: NewsFilterViewHolder, position: Int) {
            // Every row gets the sheet's context data for its own tracking.
            holder.bindFilter(NewsFilterViewModel(filters[position]), filterContextData)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NewsFilterViewHolder = NewsFilterItemBinding.inflate(
            LayoutInflater.from(requireContext()),
            parent,
            false
        ).run { NewsFilterViewHolder(this) }

        override fun getItemCount(): Int = filters.size
    }
}

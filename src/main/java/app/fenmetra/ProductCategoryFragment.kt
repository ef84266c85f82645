/*
 * Shows a scrolling list of product content backed by a Realm result set, with an app bar, a
 * search box and pull-to-refresh. onCreateView builds the list with ProductAdapter, calls
 * fetchProducts when productsData is empty, and wires swipe refresh to the same fetch.
 * fetchProducts keeps at most one pending call in listCall and redraws the list when data arrives.
 * onResume sends a page view event and impression tracking, using the visibility last set by
 * onPrimaryPageChanged.
 */
package app.fenmetra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.extensions.NumberKt
import com.elrito.android.ui.widget.PreloadingLinearLayoutManager
import com.elrito.cnet.MainActivity.PrimaryPageListener
import com.elrito.cnet.sections.products.ProductCategoryConstraintLayout
import com.elrito.cnet.sections.search.SearchActivity
import com.google.android.material.appbar.AppBarLayout

import app.analytics.ChartbeatTracker
import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents.DataKey
import app.analytics.AnalyticsEvents.PageDestination
import app.analytics.PageViewEvent
import app.analytics.TagQueryRegistry
import base.BaseFragment
import app.content2.ContentListAdapter
import app.paging.AdsQueryKt
import app.shared.ImpressionTracker
import app.sync.RealmApiClient

import ads.dfp.AdFactory
import ads.googledfp.DfpKeys.DfpKey
import ads.googledfp.SessionSelector

import javax.inject.Provider

import io.realm.Realm
import io.realm.RealmResults

import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

import java.lang.ref.WeakReference
import java.util.UUID

import retrofit2.Call

/**
 * The lateinit properties must be assigned before onCreateView, because it reads productsData and
 * ProductAdapter's constructor reads realmProvider, adFactory and dfpAdSession; reading an unset
 * one throws UninitializedPropertyAccessException.
 */
class ProductCategoryFragment : BaseFragment(), ContextDataProvider, PrimaryPageListener {

    companion object

    /**
     * Turns a single tap on the search box into a SearchActivity intent carrying the raw screen
     * coordinates, truncated to Int (rawX 123.7 becomes 123).
     */
    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(event: MotionEvent): Boolean {

            val intent = Intent(context, SearchActivity::class.java).apply {
                this.putExtra("x_coordinate", event.rawX.toInt())
                this.putExtra("y_coordinate", event.rawY.toInt())
            }
            context?.startActivity(intent)

            return super.onSingleTapUp(event)
        }
    }

    private lateinit var binding: ProductsMainBinding

    /**
     * The pending list request, or null when none is running; swipe refresh checks it to avoid
     * starting a second fetch.
     */
    private var listCall: Call<ListResponse<Content>>? = null
    private lateinit var activity: AppCompatActivity
    override lateinit var contextData: ContextData
    private lateinit var contextMap: Map<String, Any>
    private var visible = false
    lateinit var trackingContext: TrackingContext
    lateinit var realmProvider: Provider<Realm>
    lateinit var productsData: RealmResults<Content>
    lateinit var mobileAPIClient: RealmApiClient
    lateinit var tagQueryProvider: TagQueryRegistry
    lateinit var adFactory: AdFactory
    lateinit var dfpAdSession: SessionSelector

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        initContextData()

        setHasOptionsMenu(true)
        binding = ProductsMainBinding.inflate(inflater, container, false)

        context?.let {
            // A quarter of the screen height, e.g. 2000 px gives 500, is converted with
            // toDeviceIndependentPixels and passed as the layout manager's second argument.
            val height = binding.root.resources.displayMetrics.heightPixels / 4
            binding.productCategoryList.layoutManager = PreloadingLinearLayoutManager(
                it,
                NumberKt.toDeviceIndependentPixels(height).toInt()
            )

            binding.productCategoryList.addItemDecoration(ProductCategoryConstraintLayout(it, null).OverflowItemDecoration())
        }

        binding.productCategoryList.setHasFixedSize(false)
        binding.productCategoryList.adapter = ProductAdapter()
        binding.productCategoryList.addOnScrollListener(ScrollListener(binding.productAppBarLayout))

        val searchGesture = GestureDetector(context, TapListener())
        // Returning true consumes every touch on the search container, so the gesture detector
        // alone decides what counts as a tap.
        binding.searchContainer.setOnTouchListener { v, event ->
            searchGesture.onTouchEvent(event)
            true
        }
        // Fetches only when nothing is stored yet; otherwise the existing Realm results show until
        // a refresh.
        if (productsData.isEmpty()) {
            fetchProducts()
        }

        // Pull-to-refresh is enabled only while the app bar offset is exactly 0.
        binding.productAppBarLayout.addOnOffsetChangedListener { appBarLayout, offset ->
            binding.swipeRefresh.isEnabled = offset == 0
        }
        // If a request is already pending, the spinner stops at once; otherwise it stops when the
        // new fetch's callback runs.
        binding.swipeRefresh.setOnRefreshListener {
            if (listCall == null) {
                fetchProducts {
                    binding.swipeRefresh.isRefreshing = false
                }
            } else {
                binding.swipeRefresh.isRefreshing = false
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        trackingContext.trackProvider(ErrorNode::class.java, this)
        trackingContext.dispatch(
            PageViewEvent::class.java,
            ChartbeatTracker.Companion().createContextData("/reviews", "Reviews", "reviews")
        )
        // Uses the visibility last reported through onPrimaryPageChanged.
        ImpressionTracker.track(binding.productCategoryList, visible)
    }

    private fun initContextData() {
        // The same random GUID goes into contextData and contextMap, so the tracking data and the
        // ad key map given to ProductAdapter match.
        val uuid = UUID.randomUUID().toString()
        contextData = ContextData()
        contextData.merge(ContextData(PageDestination.Products.toPageParams()))
        contextData.put(DataKey.PageViewGUID.toString(), uuid)
        contextMap = mapOf(DfpKey.PageViewGUID.toString() to uuid)
    }

    private fun fetchProducts(callback: (() -> Unit)? = null) {
        // Cancels any earlier request so listCall tracks only the newest one.
        listCall?.cancel()
        // Declared before assignment so the callback can check whether this call was canceled and,
        // if so, skip the error toast.
        var call: Call<ListResponse<Content>>? = null
        call = mobileAPIClient.syncFenmeTraList(true) { list, metaData, exception ->
            if (exception != null && call?.isCanceled == false) {
                context?.let {
                    Toast.makeText(it, exception.message, Toast.LENGTH_LONG).show()
                }
            }
            // A non-null list only triggers a full redraw, since the adapter reads its rows from
            // productsData.
            if (list != null) {
                binding.productCategoryList.adapter?.notifyDataSetChanged()
            }
            // Cleared and the callback run on both error and success, so a refresh spinner stops
            // either way.
            listCall = null
            callback?.invoke()
        }
        listCall = call
    }

    private inner class ProductAdapter : ContentListAdapter(
        productsData,
        AdsQueryKt.findAds(realmProvider.get()),
        contextMap,
        android.R.color.black,
        adFactory = adFactory,
        dfpAdSession = dfpAdSession
    ) {
        /**
         * Returns true for a ProductArticleViewHolder, binding the item if it is a Content; false
         * leaves other holders to ContentListAdapter.
         */
        override fun bindSpecial(holder: BindingViewHolder?, position: Int) = if (holder is ProductArticleViewHolder) {
            (getItem(position) as? Content)?.let {
                holder.bind(it, position)
            }
            true
        } else false

        /**
         * Ignores type and builds a ProductArticleViewHolder for every requested view type.
         */
        override fun createViewHolder(parent: ViewGroup?, type: ViewType): BindingViewHolder {
            return ProductArticleViewHolder(
                binding = ProductCategoryListItemBinding.inflate(LayoutInflater.from(context), parent, false),
                tagQueryProvider = tagQueryProvider
            )
        }
    }

    override fun onPrimaryPageChanged(visible: Boolean) {
        this.visible = visible
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as cast throws ClassCastException if the host is not an AppCompatActivity.
        activity = getActivity() as AppCompatActivity
    }

    private inner class ScrollListener(appBarLayout: AppBarLayout) : RecyclerView.OnScrollListener() {
        /**
         * True when the latest onScrolled moved upward, that is, when dy was negative.
         */
        private var expandOnTop = false
        /**
         * Held weakly; if get() returns null, no expansion happens, yet tryExpandAppBar still
         * returns true.
         */
        private val appBarRef = WeakReference<AppBarLayout>(appBarLayout)

        // Expands the app bar once the list is back at its top after an upward scroll.
        fun tryExpandAppBar(view: RecyclerView, expandOnTop: Boolean): Boolean {
            // Expansion needs three conditions: the list is not being dragged, the scroll offset
            // is at or above the top, and the upward flag is set. For example, a fling whose
            // onScrolled gives dy = -40 while settling at offset 0 expands the bar and clears the
            // flag.
            val result = when {
                view.scrollState != RecyclerView.SCROLL_STATE_DRAGGING &&
                        view.computeVerticalScrollOffset() <= 0 && expandOnTop -> {
                    appBarRef.get()?.setExpanded(true)
                    true
                }
                else -> false
            }
            return result
        }

        /**
         * Catches the case where the finger lifts at the top after an upward drag, since leaving
         * DRAGGING lets the pending flag act.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (tryExpandAppBar(recyclerView, expandOnTop)) {
                expandOnTop = false
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            expandOnTop = dy < 0
            if (tryExpandAppBar(recyclerView, expandOnTop)) {
                expandOnTop = false
            }
        }
    }
}

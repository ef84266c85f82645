/*
 * Runs a search screen that opens with a circular reveal and looks up each query in a local Realm
 * cache first, falling back to the mobile API and storing what it fetches. A query comes from the
 * search box or an incoming intent and goes through search(), then a Realm transaction, then
 * showResults(), which builds an Adapter mixing results with ads. The in-flight request is held in
 * searchCall and cancelled whenever a newer search starts, a search is requested or the activity
 * pauses. initPageViewData() must run before any Adapter is built or contextData is read, since
 * both use the page data it sets.
 */
package com.elrito.cnet.sections.search

import ad.prefetch.AdPrefetchListener
import ads.dfp.AdFactory
import ads.googledfp.DfpKeys
import ads.googledfp.SessionSelector
import app.ads.AdManager
import app.analytics.ErrorNode
import app.analytics.AnalyticsEvents
import app.content2.ContentListAdapter
import app.home.BaseActivity
import app.home.SearchResultsBinding
import app.paging.AdsQueryKt
import app.search.SearchListItemBinding
import app.search.SearchResultViewHolder
import app.shared.trackImpressions
import app.sync.RealmApiClient
import app.ui.news.GridItemDecoration
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elrito.android.mobileapi.model.Content
import com.elrito.android.mobileapi.model.ContentType
import com.elrito.android.mobileapi.model.MetaData
import com.elrito.android.mobileapi.model.SearchResults
import com.elrito.android.mobileapi.responses.ListResponse
import com.elrito.android.ui.databinding.recyclerview.BindingViewHolder
import com.elrito.android.ui.extensions.NumberKt
import com.elrito.android.ui.widget.PreloadingLinearLayoutManager
import com.elrito.cnet.Application
import com.elrito.cnet.R
import com.elrito.cnet.SingleContentActivity
import io.realm.Realm
import java.util.UUID
import javax.inject.Inject
import retrofit2.Call
import javax.inject.Provider
import tracking.ContextData
import tracking.ContextDataProvider
import tracking.TrackingContext

/**
 * Tracking reads contextData through ContextDataProvider, so what is reported depends on the
 * search box text and on whether the results list is visible when trackProvider is called.
 */
class SearchActivity : BaseActivity(), ContextDataProvider {

    @Inject
    lateinit var trackingContext: TrackingContext

    @Inject
    lateinit var realmProvider: Provider<Realm>
    @Inject
    lateinit var mobileAPIClient: RealmApiClient
    @Inject
    lateinit var adFactory: AdFactory
    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var dfpAdSession: SessionSelector

    lateinit var binding: SearchResultsBinding

    /**
     * Null when no request is pending; only the network branch of search() sets it.
     */
    private var searchCall: Call<ListResponse<Content>>? = null

    private var prefetchListener: AdPrefetchListener? = null

    private lateinit var pageContext: ContextData

    /**
     * Set when an intent started a search or an item view, so that the next onResume skips its
     * tracking call once and then clears the flag.
     */
    private var fromIntent: Boolean = false

    // Set by initPageViewData(), lateinit Map
    private lateinit var pageViewData: Map<String, Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the views exist so that pageContext is already set if contextData is read
        // during setup.
        initPageViewData()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)

        setupSearchView()

        // Multi-pane uses a two-column staggered grid; otherwise a preloading linear list whose
        // extent comes from a quarter of the screen height, e.g. 2000 px gives 500 before the
        // NumberKt conversion.
        val layoutManager = if (Application.isMultiPane())
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        else
            PreloadingLinearLayoutManager(
                this,
                NumberKt.toDeviceIndependentPixels(binding.root.resources.displayMetrics.heightPixels / 4).toInt()
            )

        binding.searchResults.layoutManager = layoutManager
        if (Application.isMultiPane())
            binding.searchResults.addItemDecoration(GridItemDecoration(this))
        // Fixed size is declared only for the single-column list, not for the staggered grid.
        binding.searchResults.setHasFixedSize(!Application.isMultiPane())

        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }

        startRevealAnimation()

        // Zero resource ids turn off the window transition, so only the reveal animation is seen.
        overridePendingTransition(0, 0)
    }

    private fun onNavigationClick() {
        tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.SearchBar, null, null, null)
        closeSearch()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later getIntent() calls, such as the reveal
        // coordinates, see the newest one.
        setIntent(intent)
        intent?.let { handleIntent(it) }
    }

    private fun handleIntent(data: Intent) {
        Log.v("SearchActivity", "handleIntent: intent: $data")
        when (data.action) {
            Intent.ACTION_SEARCH -> {
                Log.v("SearchActivity", "handleIntent: QUERY: ${data.getStringExtra(SearchManager.QUERY)}")
                val query = data.getStringExtra(SearchManager.QUERY)
                // A query that differs from the box text is put into the box with submit set,
                // which goes through onQueryTextSubmit to search(); posting defers this until the
                // view has handled pending work. A matching, non-empty query is searched directly
                // instead.
                if (query != binding.searchView.query) {
                    binding.searchView.post {
                        setQueryText(query)
                    }
                } else if (query != null && query.isNotEmpty()) {
                    fromIntent = true
                    search(query)
                    binding.searchView.setQuery(query, false)
                    binding.searchView.clearFocus()
                }
            }

            Intent.ACTION_VIEW -> {
                Log.v("SearchActivity", "handleIntent: EXTRA_DATA_KEY: ${data.getStringExtra(
                    SearchManager.EXTRA_DATA_KEY)}")
                // The extra holds pipe-separated fields: index 0 is the content id, 1 the content
                // type string and 2 an integer for analytics. For example "a|b|3" opens item a of
                // type b and tags position 3. A missing extra returns without any action.
                val query = data.getStringExtra(SearchManager.EXTRA_DATA_KEY) ?: return
                val queryData = query.split("|")
                fromIntent = true
                tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.SearchEntry, queryData[2].toInt(), null, null)
                SingleContentActivity.IntentBuilder(this, null)
                        .start(queryData[0], ContentType.fromString(queryData[1]), null)
                // The activity closes once the detail screen is started, so a chosen suggestion
                // never shows a results list.
                finish()
            }
        }
    }

    private fun setQueryText(query: String?) {
        binding.searchView.setQuery(query, true)
    }

    private fun search(query: String) {
        val realm = realmProvider.get()
        // Results are cached per query text, so a repeated query is shown from Realm without a
        // network call.
        val storedSearchResult = realm.where(SearchResults::class.java).equalTo(SearchResults::searchQuery.name, query).findFirst()
        if (storedSearchResult == null) {
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.loadingIndicator.startAnimating()
            // Only one request runs at a time; cancelling the older one makes its callback return
            // early at the cancel check.
            searchCall?.cancel()
            // Declared before assignment so the callback can test whether its own call was
            // cancelled.
            var call: Call<ListResponse<Content>>? = null
            call = mobileAPIClient.fetchSearchList(query, maxCount = 50) { content, metadata, error ->
                // A call cancelled for a newer search still answers, with an error; that answer is
                // dropped.
                if (call?.isCanceled == true) return@fetchSearchList
                if (content != null) {
                    // The write runs off the main thread; copyToRealmOrUpdate replaces any stored
                    // entry with the same primary key.
                    realmProvider.get().executeTransactionAsync({ transactionRealm ->
                        val newSearchResults = SearchResults()
                        newSearchResults.searchQuery = query
                        newSearchResults.results.addAll(content)
                        transactionRealm.copyToRealmOrUpdate(newSearchResults)
                        if (metadata != null) {
                            // All stored MetaData rows are removed first, so only the newest one
                            // remains.
                            transactionRealm.delete(MetaData::class.java)
                            transactionRealm.copyToRealm(metadata)
                        }
                    }, {
                        // The success callback reads the stored entry back on this thread's Realm;
                        // a null lookup reaches showResults, which hides the list.
                        realmProvider.get().where(SearchResults::class.java).equalTo(SearchResults::searchQuery.name, query).findFirst().let {
                            showResults(it)
                        }
                    }, {
                        // On a failed write the spinner is hidden and the error message is shown.
                        binding.loadingIndicator.visibility = View.GONE
                        Toast.makeText(this@SearchActivity, it.message, Toast.LENGTH_LONG).show()
                    })
                } else showNoResults()
            }
            searchCall = call
        } else showResults(storedSearchResult)
    }

    private fun setupSearchView() {
        tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.SearchBar, null, null, null)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // Both flags keep the field expanded as a text box instead of collapsing to an icon.
        binding.searchView.isIconified = false
        binding.searchView.setIconifiedByDefault(false)
        binding.searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.setHintTextColor(ResourcesCompat.getColor(resources, R.color.searchHintTextColor, null))
        binding.searchView.requestFocus()
        binding.searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                // Whenever the field gains focus, the window is asked to show the soft keyboard.
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Typing alone starts no search; only a submit does.
            override fun onQueryTextChange(s: String): Boolean = true

            // Returning true marks the submit as handled, so SearchView does not launch its own
            // search intent.
            override fun onQueryTextSubmit(s: String): Boolean {
                binding.searchView.clearFocus()
                submitQuery(s)
                return true
            }
        })
        // Closing the field finishes the activity; returning false leaves SearchView's default
        // close handling in place.
        binding.searchView.setOnCloseListener { onCloseQuery() }

        val queryTextView = binding.searchView.findViewById<AutoCompleteTextView?>(R.id.search_src_text)

        // Keep the suggestion drop-down as wide as the screen
        val anchor = queryTextView?.let { binding.searchView.findViewById<LinearLayout>(it.dropDownAnchor) }
        // The anchor is laid out again on rotation or resize, and the width is reset to the
        // current screen width each time.
        anchor?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateDropDownWidth(queryTextView) }
    }

    private fun updateDropDownWidth(queryTextView: AutoCompleteTextView?) {
        queryTextView?.dropDownWidth = resources.displayMetrics.widthPixels
    }

    override fun onResume() {
        super.onResume()
        if (!fromIntent)
            trackingContext.trackProvider(ErrorNode::class.java, this)
        else
            fromIntent = false
        // Impressions are tracked on every resume, including one that follows an intent.
        binding.searchResults.trackImpressions()
    }

    override fun onSearchRequested(): Boolean {
        // Drops the pending request before the system search UI is shown, so its answer is
        // ignored.
        searchCall?.cancel()
        searchCall = null
        return super.onSearchRequested()
    }

    private fun submitQuery(query: String) {
        search(query)
    }

    private fun onCloseQuery(): Boolean {
        closeSearch()
        // False lets SearchView carry out its own close handling as well.
        return false
    }

    private fun showNoResults() {
        Toast.makeText(this, "No Results", Toast.LENGTH_LONG).show()
        closeSearch()
    }

    override fun onBackPressed() {
        // The superclass is not called; closing goes through finishAfterTransition like the other
        // exits.
        tagQueryProvider.addTagQuery(AnalyticsEvents.InteractionType.SystemBackPressed, null, null, null)
        closeSearch()
    }

    private fun showResults(results: SearchResults?) {
        // Each shown result set gets a fresh page-view GUID, which the Adapter built below picks
        // up.
        initPageViewData()
        // Results or no match: the search is over, so its ring goes (hiding it stops its animation).
        binding.loadingIndicator.visibility = View.GONE
        // An entry with an empty results list is treated like no match.
        if (results != null && !results.results.isNullOrEmpty()) {
            if (binding.searchResults.adapter == null) {
                binding.searchResults.adapter = Adapter(results)
            } else {
                // Existing views are removed and recycled, and the pool is cleared so holders
                // built for the old adapter are not reused.
                binding.searchResults.swapAdapter(Adapter(results), true)
                binding.searchResults.recycledViewPool.clear()
            }
            binding.searchResults.visibility = View.VISIBLE

            // The old prefetch listener is removed so only one listener, bound to the current
            // adapter, stays attached.
            prefetchListener?.let { binding.searchResults.removeOnScrollListener(it) }
            val listener = AdPrefetchListener(adManager, binding.searchResults.adapter as Adapter)
            prefetchListener = listener
            binding.searchResults.addOnScrollListener(listener)
        } else {
            binding.searchResults.adapter = null
            binding.searchResults.visibility = View.INVISIBLE
        }
        // Tracking runs after the visibility change, so contextData reports SearchResults or
        // Search to match what is shown.
        trackingContext.trackProvider(ErrorNode::class.java, this)
    }

    private fun initPageViewData() {
        // The same GUID goes into the analytics context and the ad targeting map, linking both to
        // one page view.
        val uuid = UUID.randomUUID().toString()
        pageContext = ContextData()
        pageContext.put(AnalyticsEvents.DataKey.PageViewGUID.toString(), uuid)

        pageViewData = mapOf(
            DfpKeys.DfpKey.PageViewGUID.toString() to uuid
        )
    }

    private fun closeSearch() {
        androidx.core.app.ActivityCompat.finishAfterTransition(this)
    }

    override val contextData: ContextData get() {
        // Each read writes the current box text into the shared pageContext, so the reported term
        // is whatever is typed when tracking happens.
        pageContext.put(AnalyticsEvents.DataKey.SearchTerm.toString(), binding.searchView.query)

        val pageTracking = if (binding.searchResults.visibility == View.VISIBLE) {
            ContextData(AnalyticsEvents.PageDestination.SearchResults.toPageParams())
        } else {
            ContextData(AnalyticsEvents.PageDestination.Search.toPageParams())
        }

        pageContext.merge(pageTracking)
        return pageContext
    }

    // Circular reveal of the search panel, starting from the coordinates passed in the intent
    private fun startRevealAnimation() {
        // Missing extras default to 0, so the reveal then starts at the panel's top-left corner.
        val x = intent.getIntExtra("x_coordinate", 0)
        val y = intent.getIntExtra("y_coordinate", 0)

        val viewTreeObserver = binding.searchPanel.viewTreeObserver
        viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the reveal starts only once, on the first draw after layout.
                binding.searchPanel.viewTreeObserver.removeOnPreDrawListener(this)
                val parent = binding.searchPanel.parent as ViewGroup
                // The parent's diagonal reaches every corner from any start point inside it, e.g.
                // 1080 by 1920 gives about 2203.
                val finalRadius = Math.hypot(parent.width.toDouble(), parent.height.toDouble()).toFloat()

                val circularReveal = ViewAnimationUtils.createCircularReveal(binding.searchPanel, x, y, 0f, finalRadius)
                circularReveal.duration = 250L
                circularReveal.interpolator = AnimationUtils.loadInterpolator(this@SearchActivity, android.R.interpolator.fast_out_slow_in)

                circularReveal.start()

                // False cancels this draw pass, so the panel is first drawn with the reveal
                // already running.
                return false
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The exit transition is turned off only when the activity is really finishing, not on a
        // plain pause.
        if (isFinishing)
            overridePendingTransition(0, 0)
        // Cancelling on pause means an answer that arrives later is ignored and never touches the
        // paused screen.
        searchCall?.cancel()
        searchCall = null
    }

    companion object

    /**
     * Built as an inner class, it reads realmProvider, pageViewData, adFactory and dfpAdSession
     * from the activity when constructed, so initPageViewData must have run first.
     */
    private inner class Adapter(val searchResults: SearchResults) : ContentListAdapter(searchResults.results,
                                                                                      AdsQueryKt.findAds(realmProvider.get()),
                                                                                      pageViewData,
                                                                                      adFactory = adFactory,
                                                                                      dfpAdSession = dfpAdSession) {

        /**
         * Every view type this override is asked for gets a search-row holder that carries the
         * query text.
         */
        override fun createViewHolder(parent: ViewGroup?, viewType: ContentListAdapter.ViewType): BindingViewHolder {
            return SearchResultViewHolder(
                    SearchListItemBinding.inflate(LayoutInflater.from(context), parent, false),
                    searchResults.searchQuery
            )
        }

        /**
         * Returns true for any search-row holder, even when the item at that position is not
         * Content and nothing is bound.
         */
        override fun bindSpecial(holder: BindingViewHolder?, position: Int): Boolean {
            if (holder is SearchResultViewHolder) {
                (getItem(position) as? Content)?.let { holder.bindContent(it) }
                return true
            }
            return false
        }
    }
}
